/*
 * Dispatches on index to one of five unrelated actions, casting the captured receiver and the call
 * argument to the types each branch expects. Branch 0 turns an offset into a new offset through
 * the receiver's performScroll. Branch 1 puts composed unlock content into a fragment's controls
 * view. Branch 2 opens the profiles menu. Branch 3 filters a list, and any other index forwards an
 * event to an activity. A receiver or argument of the wrong type for the index throws
 * ClassCastException.
 */
package app.ui.actions

import android.content.Intent
import androidx.compose.ui.platform.ViewCompositionStrategy
import app.databinding.PlaylistDetailsBindingBase
import app.graphics.OffsetValue
import app.interactive2.InteractiveBaseActivity
import app.navigation3.MainActivityRouter
import app.navroutes.ProfilesDestination
import app.playlist.details.PlaylistUnlockContent
import app.transitions.TransitionOptions
import com.jalromex.sleepstories.ui.library.playlist.PlaylistDetailsFragment
import com.jalromex.sleepstories.ui.library.playlist.PlaylistState
import com.jalromex.sleepstories.ui.profiles.ProfilesActivity
import com.zaltevio.interactives.melvoria.MelvoRiaActivity

/**
 * index is fixed at construction and chooses the branch; receiver is the object that branch acts
 * on, and p1 is the per-call argument.
 */
class ActionHandler(
    val index: Int,
    val receiver: Any?,
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        when (index) {
            0 -> {
                val obj = receiver as TileUnavailableBinding
                val obj2 = p1 as OffsetValue

                // The receiver's bounds and scale are combined with the incoming raw value, and
                // the result is wrapped back into an OffsetValue.
                return OffsetValue(
                    obj.performScroll(
                        obj.bounds,
                        obj2.value,
                        obj.scale
                    )
                )
            }

            1 -> {
                val fragment = receiver as PlaylistDetailsFragment
                val playlistState = p1 as PlaylistState
                with((fragment.requireBinding() as PlaylistDetailsBindingBase).controlsCompose) {
                    // The composition is disposed when the view tree's lifecycle is destroyed, so
                    // the content does not outlive the fragment's view.
                    setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
                    setContent { PlaylistUnlockContent(playlistState, fragment) }
                }
                return Unit
            }

            2 -> {
                val router = receiver as MainActivityRouter
                val factory = ProfilesActivity.IntentFactory
                val context = router.activity
                val intent = factory.createIntent(context, ProfilesDestination.PROFILES_MENU)
                // With CLEAR_TOP, an existing profiles activity in the task is brought forward and
                // the activities above it are finished, rather than stacking a copy.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                val options = TransitionOptions.create(context)
                router.accountLauncher.launch(intent, options)
                return Unit
            }

            3 -> {
                // The list in p1 is changed in place to keep only the elements found in receiver,
                // and the Boolean result is returned: [1, 2, 3] filtered by [2] becomes [2] and
                // returns true.
                return (p1 as MutableList<Any?>).retainAll(receiver as Collection<Any?>)
            }

            else -> {
                // Every index other than 0 to 3, including negative values, ends up here.
                val activity: InteractiveBaseActivity = receiver as MelvoRiaActivity
                activity.handleEvent()
                return Unit
            }
        }
    }
}
