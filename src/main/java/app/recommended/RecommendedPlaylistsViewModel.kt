/*
 * Drives the recommended-playlists screen with Compose state. loadGroupedPlaylists sets LOADING,
 * joins the recommended groups and last-played playlists into a pair through PairCombineAdapter on
 * the IO scheduler, then passes success to PlaylistsResultHandler and failure to
 * ViewModelCallbacks. openPlaylist fetches all playlists and lets PlaylistMatchHandler post a
 * navigation event. Each subscription's observer is kept with disposables.
 */
package app.recommended

import f1.a_2
import f1.g
import f1.h
import f1.i
import on.b
import on.e
import on.i

import androidx.lifecycle.ViewModel
import app.home.HomeActionListener
import app.analytics.ServiceLocator
import ui.viewmodel.ButtonClickListener
import app.home.LoadState
import com.jalromex.sleepstories.data.DataCacheManager
import com.jalromex.sleepstories.data.filters.LastPlayedPlaylistsRepository
import com.jalromex.sleepstories.data.filters.RecommendedPlaylistRepository
import com.jalromex.sleepstories.domain.LegacyTileGroup
import com.jalromex.sleepstories.domain.playlists.Playlist
import com.jalromex.sleepstories.ui.home.SelectedContentOriginHolder
import f1.q2_2
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import timber.log.Timber
import ui.components.LiveEvent
import ui.components.addTo
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver
import io.reactivex.rxjava3.schedulers.Schedulers
import androidx.compose.runtime.mutableStateOf

class RecommendedPlaylistsViewModel(
    private val recommendedRepository: RecommendedPlaylistRepository,
    private val lastPlayedRepository: LastPlayedPlaylistsRepository,
    val dataSource: ServiceLocator,
    private val cacheManager: DataCacheManager
) : ViewModel(), ButtonClickListener, HomeActionListener {

    /**
     * Label for the last-played group that PlaylistsResultHandler puts first; may be null.
     */
    var title: String? = null

    /**
     * Sent as the middle item of each navigation event.
     */
    var contentOrigin: SelectedContentOriginHolder? = null

    /**
     * Null before any load; LOADING, then FINISHED on success or ERROR on failure.
     */
    val loadingState: MutableState<LoadState?> = mutableStateOf(null)

    val tileGroups = SnapshotStateList<LegacyTileGroup>()

    /**
     * Carries the matched playlist, contentOrigin and the origin string given to openPlaylist.
     */
    val navigationEvents = LiveEvent<Triple<Playlist, SelectedContentOriginHolder?, String?>>()

    // region:Rx
    private val disposables = CompositeDisposable()

    // endregion:Rx

    fun loadGroupedPlaylists(playlistId: String?) {
        loadingState.value = LoadState.LOADING

        val playlists = recommendedRepository.getGroupedPlaylists()
        val lastPlayedPlaylists = lastPlayedRepository.getLastPlayedPlaylists()

        // Combine both sources and run the work on the IO scheduler.
        val source = playlists
            .i(lastPlayedPlaylists, PairCombineAdapter(PlaylistPairCombiner()))
            .subscribeOn(Schedulers.io())

        // With a non-empty playlistId the success handler opens that playlist instead of
        // rebuilding the groups.
        val observer = ConsumerSingleObserver(
            PlaylistsResultHandler(this, playlistId),
            ViewModelCallbacks(this)
        )
        source.b(observer)

        disposables.addTo(observer)
    }

    fun openPlaylist(playlistId: String, origin: String?) {
        val source = recommendedRepository.getAllPlaylists()
            .subscribeOn(Schedulers.io())
        val observer = ConsumerSingleObserver(
            PlaylistMatchHandler(playlistId, this, origin),
            { error: Throwable -> Timber.e(error) }
        )
        source.b(observer)
        disposables.addTo(observer)
    }

    override fun onPlaylistOpened(playlistId: String, origin: String?) {
        openPlaylist(playlistId, origin)
    }

    override fun onClick() {
        // Reloading with a null id makes PlaylistsResultHandler rebuild the groups rather than
        // open a playlist.
        cacheManager.recommendedPlaylistReload()
        loadGroupedPlaylists(null)
    }

}
