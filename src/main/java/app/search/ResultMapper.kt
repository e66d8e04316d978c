/*
 * Dispatches on kind to one of four mappings over target. Kind 0 turns a query into a search
 * stream that begins with a Loading resource, kind 1 pushes a playlist into the details adapter
 * and header, kind 2 launches the player for a selected story, and any other kind turns a numeric
 * state value into a horizontal IntOffset. Each branch casts target and value to the types it
 * expects, so a kind paired with the wrong target throws ClassCastException.
 */
package app.search

import android.content.Intent
import com.jalromex.sleepstories.data.model.story.Story
import com.jalromex.sleepstories.domain.playlists.BasePlaylist
import com.jalromex.sleepstories.ui.home.SelectedContentOriginHolder
import com.jalromex.sleepstories.ui.library.playlist.PlaylistDetailsFragment
import com.jalromex.sleepstories.ui.main.MainActivity
import com.jalromex.sleepstories.ui.playback.playernew.PlayerActivity
import f1.c5_2
import app.playlist.details.PlaylistDetailsAdapter
import app.databinding.FragmentPlaylistDetailsBinding
import app.navigation3.MainActivityRouter
import app.util3.DurationFormatter
import ui.components.Resource
import timber.log.Timber
import androidx.compose.ui.unit.IntOffset

class ResultMapper(val kind: Int, val target: Any) : Function1<Any?, Any> {
    override operator fun invoke(value: Any?): Any {
        when (kind) {
            0 -> run {
                val viewModel = target as SearchViewModel
                value as String
                // startWith makes a Loading resource the first item subscribers receive, ahead of
                // anything getSearch emits.
                return viewModel.searchRepository.getSearch(value, viewModel.originId).h()
                    .startWith(Resource.Loading(null, null, null))
            }
            1 -> run {
                val fragment = target as PlaylistDetailsFragment
                value as BasePlaylist?
                val adapter: PlaylistDetailsAdapter? = fragment.detailsAdapter
                if (adapter != null) {
                    // The adapter gets a clone, not the fragment's playlist object. onFinished
                    // runs even when value is null, after the adapter's playlist has been cleared.
                    adapter.playlist = if (value != null) value.clone() else null
                    adapter.onFinished()
                }
                // The header is only rewritten for a non-null playlist, so a null value leaves the
                // previous header text in place.
                if (value != null) {
                    // update all the header information
                    (fragment.getBinding() as FragmentPlaylistDetailsBinding).headerView.setProgress(value.playlistTileUrl)
                    (fragment.getBinding() as FragmentPlaylistDetailsBinding).headerView.setExpired(value.name)
                    (fragment.getBinding() as FragmentPlaylistDetailsBinding).headerView.setSubscribed(value.description)
                    (fragment.getBinding() as FragmentPlaylistDetailsBinding).headerView.setLoaded(DurationFormatter.formatDuration(value.totalPlaylistDuration))
                }
                // Every branch except the last returns Unit, so callers only use the result of the
                // IntOffset branch.
                return Unit
            }
            2 -> run {
                val router = target as MainActivityRouter
                value as SelectedContentOriginHolder
                val groupName = value.groupName
                val activity: MainActivity = router.activity
                Timber.d("openPlayer was called")
                val story: Story? = value.story
                // Without a story nothing is launched, though the log line above has already run.
                if (story != null) {
                    val intent: Intent = PlayerActivity.IntentFactory.newIntent(
                        activity,
                        story,
                        value.originAnalyticsParams,
                        groupName
                    )
                    val option = o4.b_2.a(activity)
                    router.playerLauncher.a(intent, option)
                }
                return Unit
            }
            else -> run {
                val state = target as c5_2<*>
                val offsetX: Int = hp.a_2.b((state.value as Number).toFloat())
                // x in the upper 32 bits, y (0) in the lower 32 bits
                val packed: Long = (offsetX.toLong() shl 32) or (0L and 0xffffffffL)
                // Example: offsetX 5 gives packed 5 shl 32 = 21474836480, which IntOffset reads as
                // x 5 and y 0.
                return IntOffset(packed)
            }
        }
    }
}
