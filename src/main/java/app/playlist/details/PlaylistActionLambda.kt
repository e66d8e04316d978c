/*
 * Groups three actions selected by kind. Kind 0 hands the selected content to the main activity's
 * view model. Kind 1 builds a content intent and launches it through the router. Any other kind
 * stops the MelvoRiaActivity countdown.
 */
package app.playlist.details

import app.interactive2.InteractiveBaseActivity
import app.intents.IntentFactory
import app.navigation3.MainActivityRouter
import com.jalromex.sleepstories.ui.home.SelectedContentOriginHolder
import com.jalromex.sleepstories.ui.library.playlist.PlaylistDetailsFragment
import com.jalromex.sleepstories.ui.main.MainActivity
import com.zaltevio.interactives.melvoria.MelvoRiaActivity

// Shared function object; kind selects which action runs on target.
class PlaylistActionLambda(val kind: Int, val target: Any?) : (Any?) -> Any? {

    override fun invoke(value: Any?): Any? {
        when (kind) {
            0 -> {
                val fragment = target as PlaylistDetailsFragment
                val holder = value as SelectedContentOriginHolder
                // requireActivity throws if the fragment is not attached, and the cast fails if
                // its activity is not a MainActivity.
                val mainViewModel = (fragment.requireActivity() as MainActivity).mainViewModel
                mainViewModel.selectedContentEvents.setValue(holder)
            }
            1 -> {
                val router = target as MainActivityRouter
                val holder = value as SelectedContentOriginHolder
                val intent = IntentFactory.createIntent(router.activity, holder)
                router.contentLauncher.launch(intent, null)
            }
            else -> {
                val activity: InteractiveBaseActivity = target as MelvoRiaActivity
                val countdownTimer = activity.countdownTimer
                // This branch ignores the value. The timer is cancelled first, and then its
                // listener is dropped.
                countdownTimer.cancel()
                countdownTimer.listener = null
            }
        }
        return Unit
    }
}
