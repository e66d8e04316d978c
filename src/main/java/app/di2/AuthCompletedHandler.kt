/*
 * Decides where to go once authentication finishes, reading two flags in order. The first flag
 * wins, so (true, true) starts onboarding at the PROFILE step and never reaches the home flow.
 * With (false, true) it logs and starts the home flow. With (false, false) it logs, opens the
 * profiles screen on profile selection from the profiles holder's current activity, and finishes
 * that activity.
 */
package app.di2

import app.navigation.FlowDependencies
import app.navroutes.ProfilesDestination
import com.jalromex.sleepstories.ui.onboarding.OnboardingStep
import com.jalromex.sleepstories.ui.profiles.ProfilesActivity
import timber.log.Timber

class AuthCompletedHandler(
    private val receiver: FlowDependencies,
) : Function2<Boolean, Boolean, Unit> {
    override operator fun invoke(p1: Boolean, p2: Boolean) {
        if (p1) {
            receiver.onboardingFlowCoordinator.value.onboardingFlowNavigator.startOnboarding(OnboardingStep.PROFILE)
        } else if (p2) {
            // Timber.tag only applies to the next log call, so the tag is set again right before
            // each message.
            Timber.tag("RootFlowCoordinator")
            Timber.d("auth completed outside of onboarding, start home flow")
            receiver.homeFlowCoordinator.value.start()
        } else {
            Timber.tag("RootFlowCoordinator")
            Timber.d("auth completed during onboarding, show profile selection")
            val holder = receiver.profilesFlowNavigator.value
            val activity = holder.activity
            // With no held activity nothing is launched. Each later step re-reads holder.activity
            // and skips itself if the activity has been cleared by then.
            if (activity != null) {
                val intent = ProfilesActivity.createIntent(activity, ProfilesDestination.SELECT_PROFILE)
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
}
