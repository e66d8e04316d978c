/*
 * Single-argument callback chosen by type. Type 0 starts a playback service for a selected item,
 * and type 1 passes a Placeable with offsets 0, 0 to s2.Placements.place in the given placement
 * scope. Any other type forwards a throwable to a SearchViewModel's errorEvent.
 */
package app.interactive

import app.playback2.PlaybackIntents
import app.playlist.rename.SearchViewModel
import com.jalromex.sleepstories.ui.home.SelectedContentOriginHolder
import com.zaltevio.interactives.landing.InteractiveLandingActivity
import androidx.compose.ui.layout.Placeable

class ServiceStarterLambda(
    val type: Int,
    val target: Any
) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        when (type) {
            0 -> {
                val activity = target as InteractiveLandingActivity
                val data = p1 as SelectedContentOriginHolder
                val intent =
                    PlaybackIntents.createPlaybackIntent(activity.applicationContext, data)
                activity.startService(intent)
                return Unit
            }
            1 -> {
                val placeable = target as Placeable
                s2.Placements.place(p1 as androidx.compose.ui.layout.Placeable.PlacementScope, placeable, 0, 0)
                return Unit
            }
            else -> {
                val viewModel = target as SearchViewModel
                val throwable = p1 as Throwable
                viewModel.errorEvent.i(throwable)
                return Unit
            }
        }
    }
}
