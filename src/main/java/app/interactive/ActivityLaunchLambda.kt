package app.interactive

import app.playlist.rename.CustomPlaylistsViewModel
import app.settings.Result2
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
                // The id comes from the landing screen's string callback. The two nulls fill the
                // remaining startInteractiveFlow arguments.
                activity.interactiveNavigatorLazy.value.startInteractiveFlow(activity, activityId, null, null)
                return Unit
            }
            else -> {
                val viewModel = target as CustomPlaylistsViewModel
                val result = p1 as Result2
                // The cache is marked stale only on success. The result is posted in both cases,
                // so observers see failures too.
                if (result.isSuccess) {
                    viewModel.playlistsRepository.markCacheStaleAndReload()
                }
                viewModel.playlistState.i(result)
                return Unit
            }
        }
    }
}
