/*
 * Routes one callback to one of four handlers, chosen by an integer kind, and each handler casts
 * both the stored target and the call argument to a fixed type. Kind 0 applies a loaded Playlist
 * to a RecommendedPlaylistDetailsViewModel. Kind 1 turns a Result2 into notification or reload
 * events on a MainActivityViewModel. Kind 2 places a StateFlowHelper inside a layout scope, and
 * any other kind shows a generic error text from a CategoriesFragment.
 */
package app.playlist.details

import androidx.lifecycle.viewModelScope
import com.jalromex.sleepstories.R
import com.jalromex.sleepstories.domain.playlists.Playlist
import com.jalromex.sleepstories.ui.content.categories.CategoriesFragment
import com.jalromex.sleepstories.ui.library.playlist.RecommendedPlaylistDetailsViewModel
import java.time.Duration
import java.time.Instant
import kotlinx.coroutines.launch
import layout.StateFlowHelper
import app.navigation3.MainActivityViewModel
import messages.showText
import app.settings.Result2

/** Shared callback that runs one of several handlers on [target], chosen by [kind]. */
class LambdaAdapter(val kind: Int, val target: Any?) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        // Every branch casts with as, so pairing a kind with the wrong target or argument type
        // throws ClassCastException instead of being skipped.
        when (kind) {
            0 -> {
                with(target as RecommendedPlaylistDetailsViewModel) {
                    (p1 as Playlist).let { it1 ->
                        playlist = it1

                        playlistEvent.i(it1)
                        // Reads the playlist property assigned just above, so the empty or content
                        // visibility follows the new playlist.
                        updatePlaylistVisibility(playlist)

                        // Registers this view model as the listener, so later favorites reloads
                        // call back into it.
                        favoritesRepository.addOnFavoritesUpdatedListener(this)

                        this.currentTrackIndexEvent.i(currentTrackIndex)

                        loadMediaPlayer()

                        playPendingTrack()

                        // Runs in viewModelScope, so InitialLoad is cancelled with the view model,
                        // and the steps that follow do not wait for it.
                        viewModelScope.launch {
                            this@with.InitialLoad()
                        }

                        (playlist as? Playlist)?.let { playlistNew ->
                            analyticsProvider.getProfileRepository().logPlaylistStarted(
                                analyticsParams = createAnalyticsParams(),
                                  playlistName = playlistNew.name,
                                  id = playlistNew.id,
                                  playlistProductId = playlistNew.productId,
                                  isRentable = playlistNew.isRentable ?: false,
                                  isRented = playlistNew.isRented ?: false,
                                  rentalRemainingDays = if (playlistNew.rentalEndTimeMillis > 0) Duration.between(Instant.now(), Instant.ofEpochMilli(playlistNew.rentalEndTimeMillis)).toDays().toInt() else null,
                                  story = story,
                            )
                        }
                    }
                }
            }
            1 -> {
                with(target as MainActivityViewModel) {
                    (p1 as Result2).let { it2 ->
                        if (it2.isSuccess) {
                            (it2.value as Boolean?).let { it3 ->
                                notificationEvents.i(it3)
                            }
                        } else if (it2.error != null) {
                            // Only a failure that carries a non-null error asks for a reload; a
                            // failure whose error is null emits nothing.
                            reloadEvents.i(Unit)
                        }
                    }
                }
            }
            2 -> {
                // Places the target helper at offset 0, 0 within the scope given as the argument.
                with(target as StateFlowHelper) {
                    (p1 as StateFlowHelper.Scope).let { it4 ->
                        it4.place(this, 0, 0)
                    }
                }
            }
            else -> {
                // Takes every kind other than 0, 1 and 2, including negative values.
                with(target as CategoriesFragment) {
                    a0().showText(v(R.string.something_wrong_error), -1)
                }
            }
        }
    }
}
