/*
 * Callback that logs under a one-time Timber tag, then, if the intro flow coordinator's state
 * holds an activity, starts the intro activity from that activity and finishes it.
 */
package app.di2

import com.jalromex.sleepstories.ui.intro.IntroActivity
import app.navigation.FlowDependencies
import timber.log.Timber

public class IntroFlowRedirect(
    private val receiver: FlowDependencies,
) : Function0<Unit> {
    public override fun invoke() {
        val tree = Timber.Forest
        tree.tag("RootFlowCoordinator")

        tree.d("user going back from onboarding, start intro flow")
        val activityHolder = receiver.introFlowCoordinator.value.introState
        // With no held activity the whole block is skipped, so nothing is started or finished.
        activityHolder.activity?.apply {
            IntroActivity.IntentFactory.createIntent(this).apply {
                activityHolder.activity?.startActivity(this)
            }
            activityHolder.activity?.finish()
        }

    }
}
