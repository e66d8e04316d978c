/*
 * Single-argument callback whose behaviour is chosen by type: type 0 starts the interactive flow
 * on an InteractiveLandingActivity for the String id it receives, and every other type treats the
 * target as a CustomPlaylistsViewModel and forwards a playlist result.
 */
package app.interactive

import app.playlist.rename.CustomPlaylistsViewModel
import app.settings.Result2
import androidx.lifecycle.i
import com.jalromex.sleepstories.domain.playlists.CustomPlaylist
import com.zaltevio.interactives.landing.InteractiveLandingActivity

class ActivityLaunchLambda(
    val type: Int,
    val target: Any
) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        when (type) {
            0 -> {
                val activity = target as InteractiveLandingActivity
                val activityId = p1 as String
                activity.navigator.startInteractiveFlow(activity, activityId, null, null)
                return Unit
            }
            else -> {
                val viewModel = target as CustomPlaylistsViewModel
                @Suppress("UNCHECKED_CAST")
                val result = p1 as Result2<CustomPlaylist>
                // Only a successful result marks the cache stale and reloads it, and that happens
                // before the state update; a failed result skips the reload but is still handed to
                // playlistState.
                if (result.isSuccess) {
                    viewModel.cacheRepository.markCacheStaleAndReload()
                }
                viewModel.playlistState.i(result)
                return Unit
            }
        }
    }
}
