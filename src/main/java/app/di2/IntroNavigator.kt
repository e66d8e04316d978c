/*
 * Leaves the current screen for the intro: it takes the activity held by the intro flow
 * coordinator's introState, starts IntroActivity from it, and then finishes it.
 */
package app.di2

import app.navigation.FlowDependencies
import com.jalromex.sleepstories.ui.intro.IntroActivity

class IntroNavigator(
    private val receiver: FlowDependencies,
) : () -> Unit {
    override operator fun invoke() {
        val holder = receiver.introFlowCoordinator.value.introState
        val activity = holder.activity
        // If no activity is held nothing happens; each later step re-reads the holder and skips
        // itself if the activity was cleared.
        if (activity != null) {
            val intent = IntroActivity.createIntent(activity)
            val activity2 = holder.activity
            if (activity2 != null) {
                activity2.startActivity(intent)
            }
            val activity3 = holder.activity
            if (activity3 != null) {
                activity3.finish()
            }
        }
    }
}
