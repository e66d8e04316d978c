/*
 * Dispatches on a fixed kind code so one Function1 class can serve as several unrelated callbacks.
 * Each branch casts the captured target and the argument to the types it expects. Kinds 0 to 2
 * handle a graphics layer, a semantics receiver and a motion event. Every other kind routes a
 * playlist screen choice to fragment changes on the activity. A wrong pairing of kind, target and
 * argument fails with a ClassCastException when invoked.
 */
package app.tiles

import android.os.Bundle
import android.view.MotionEvent
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.toggleableState
import androidx.compose.ui.state.ToggleableState
import androidx.fragment.app.commit
import app.playlist.rename.PlaylistScreenType
import com.jalromex.sleepstories.R
import com.jalromex.sleepstories.ui.playback.playlist.custom.CreatePlaylistMainActivity
import com.jalromex.sleepstories.ui.playback.playlist.custom.PlaylistPickerFragment

class ActionLambda(private val kind: Int, private val target: Any?) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                // Reading the state inside the layer block means each new animated value updates
                // only the layer's alpha.
                val animatedAlpha = target as State<Float>
                (p1 as GraphicsLayerScope).alpha = animatedAlpha.value
            }
            1 -> {
                val receiver = target as SemanticsPropertyReceiver
                // A missing value leaves the toggle state untouched and reports it as not handled
                val checked = (p1 as v1.t_2).b() ?: return false
                receiver.toggleableState = if (checked) ToggleableState.On else ToggleableState.Off
                return true
            }
            2 -> {
                p1 as MotionEvent
                (target as Function0<Unit>).invoke()
                // Returns false instead of Unit, so a caller expecting a Boolean gets false after
                // the action runs.
                return false
            }
            else -> {
                p1 as PlaylistScreenType
                target as CreatePlaylistMainActivity
                // Any screen type other than PICK and DUPLICATE falls through this statement with
                // no effect.
                when (p1) {
                    PlaylistScreenType.PICK -> {
                        target.supportFragmentManager.commit {
                            val factory = target.createFragmentFactory
                            val fragment = PlaylistPickerFragment()
                            val bundle = Bundle()
                            bundle.putParcelable("story_data_ref", factory.storyDataRef)
                            fragment.arguments = bundle
                            // The picker replaces whatever fragment currently sits in the
                            // container.
                            replace(R.id.fragment_container_view, fragment)
                        }
                    }
                    PlaylistScreenType.DUPLICATE -> target.showCreatePlaylistFragment()
                }
            }
        }
        return Unit
    }
}
