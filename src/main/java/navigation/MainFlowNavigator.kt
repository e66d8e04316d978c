/*
 * Decides where the onboarding flow goes next, working through the activity and NavController held
 * by a shared OnboardingFlowNavigator. Each method reads those references when it is called, so a
 * missing one either skips that branch or leads to a fallback action.
 */
package navigation

import w8.a
import w8.e
import w8.f

import android.content.Intent
import app.di2.IntroFlowRedirect
import app.di2.OnboardingCompletedAction
import app.navroutes.ProfilesDestination
import com.jalromex.sleepstories.data.general.AppInfoRepository
import com.jalromex.sleepstories.ui.main.MainActivity
import com.jalromex.sleepstories.ui.profiles.ProfilesActivity
import androidx.navigation.NavController

class MainFlowNavigator(
    val onboardingFlowNavigator: OnboardingFlowNavigator,
    val appInfoRepository: AppInfoRepository,
    val onboardingCompletedAction: OnboardingCompletedAction,
    val introFlowRedirect: IntroFlowRedirect
) {

    /**
     * showSubscription takes priority: with (true, true) the subscription route is chosen.
     * onboardingComplete runs the completed action only when showSubscription is not true, and any
     * other mix, including nulls, opens MainActivity.
     */
    fun handleOnboardingResult(onboardingComplete: Boolean?, showSubscription: Boolean?) {
        val flowNavigator = onboardingFlowNavigator
        if (showSubscription == true) {
            // The daily-shown mark is set even when there is no NavController to take the route.
            appInfoRepository.setSubscriptionDailyShown()
            val navController = flowNavigator.navController
            if (navController != null) {
                NavController.e(navController, "SUBSCRIPTION")
            }
        } else if (onboardingComplete == true) {
            onboardingCompletedAction.invoke()
        } else {
            if (flowNavigator.activity != null) {
                flowNavigator.logSink.flush()
                val intent = Intent(flowNavigator.activity, MainActivity::class.java)
                flowNavigator.activity?.startActivity(intent)
                flowNavigator.activity?.finish()
            }
        }
    }

    fun navigateBackOrRedirect() {
        val flowNavigator = onboardingFlowNavigator
        // When a() returns non-null, f() is called on the controller; otherwise, including when
        // there is no controller, introFlowRedirect runs.
        if (flowNavigator.navController?.a() != null) {
            flowNavigator.navController?.f()
        } else {
            introFlowRedirect.invoke()
        }
    }

    /**
     * The onboarding subscription step is over (bought, redeemed or closed): onboarding is complete.
     */
    fun navigateToAfterOnboardingScreen() {
        onboardingCompletedAction.invoke()
    }

    fun navigateToProfiles() {
        val flowNavigator = onboardingFlowNavigator
        val activity = flowNavigator.activity
        if (activity != null) {
            val intent = ProfilesActivity.createIntent(activity, ProfilesDestination.SELECT_PROFILE)
            flowNavigator.logSink.flush()
            flowNavigator.activity?.startActivity(intent)
            flowNavigator.activity?.finish()
        }
    }
}
