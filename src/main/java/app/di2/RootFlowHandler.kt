/*
 * Routes startup to exactly one flow from five boolean flags, checked in a fixed priority:
 * onboarding profile step, onboarding subscription step, sign up, profile selection, then home.
 * Each navigator is held as a Lazy in FlowDependencies, and its value is read only inside the
 * branch that uses it.
 */
package app.di2

import app.account.nav.AuthScreen
import app.navigation.FlowDependencies
import app.navroutes.ProfilesDestination
import navigation.MainFlowNavigator
import com.jalromex.sleepstories.ui.onboarding.OnboardingStep
import com.jalromex.sleepstories.ui.profiles.ProfilesActivity
import kotlin.Lazy
import timber.log.Timber

/** Logs the intro flow flags and starts the matching flow: onboarding, subscription, sign up, profile selection or home. */
class RootFlowHandler(private val receiver: FlowDependencies) : (Boolean, Boolean, Boolean, Boolean, Boolean) -> Unit
{
    // The when takes the first branch that matches, so order decides the result. With
    // isOnboardingComplete=false, isOnboardingRequired=false, showOnboardingSubScreen=true and
    // showRegistrationScreen=true, the second branch starts the SUBSCRIPTION step and sign up is
    // not shown. Once isOnboardingComplete is true, both onboarding flags are ignored.
    override fun invoke(isOnboardingRequired: Boolean, isOnboardingComplete: Boolean, isProfileSelected: Boolean, showOnboardingSubScreen: Boolean, showRegistrationScreen: Boolean)
    {
        // Only the Lazy is fetched here. Its value is read only in the first two branches, so this
        // method does not initialise the onboarding coordinator on the other paths.
        val onboarding : Lazy<MainFlowNavigator> = receiver.onboardingFlowCoordinator
        val log = Timber.Forest
        val logTag = "RootFlowCoordinator"
        // Timber's tag applies only to the next log call, which is why each branch sets it again
        // before its own log.d.
        log.tag(logTag)
        val builder = StringBuilder()
        builder.append("intro flow flags: isOnboardingRequired: ")
        builder.append(isOnboardingRequired)
        builder.append(", isOnboardingComplete: ")
        builder.append(isOnboardingComplete)
        builder.append(", isProfileSelected: ")
        builder.append(isProfileSelected)
        builder.append(", showOnboardingSubScreen: ")
        builder.append(showOnboardingSubScreen)
        builder.append(" showRegistrationScreen: ")
        builder.append(showRegistrationScreen)
        val flags = builder.toString()
        log.d(flags)
        when {
            // Needs onboarding to be both incomplete and required, and starts at the PROFILE step.
            !isOnboardingComplete && isOnboardingRequired -> {
                val tag = "RootFlowCoordinator"
                log.tag(tag)
                val message = "onboarding required, start onboarding flow"
                log.d(message)
                val navigator = onboarding.value
                val flow = navigator.onboardingFlowNavigator
                flow.startOnboarding(OnboardingStep.PROFILE)
            }
            !isOnboardingComplete && showOnboardingSubScreen -> {
                val tag = "RootFlowCoordinator"
                log.tag(tag)
                val message = "onboarding sub screen required, start subscription flow"
                log.d(message)
                val navigator = onboarding.value
                val flow = navigator.onboardingFlowNavigator
                flow.startOnboarding(OnboardingStep.SUBSCRIPTION)
            }
            // Reached when onboarding is complete or neither onboarding flag is set. It takes
            // precedence over profile selection, so a missing profile is not handled on this call.
            showRegistrationScreen -> {
                val tag = "RootFlowCoordinator"
                log.tag(tag)
                val message = "registration screen required, start sign up flow"
                log.d(message)
                val auth = receiver.authFlowCoordinator
                auth.value.navigateTo(AuthScreen.SIGNUP, true, false, null)
            }
            !isProfileSelected -> {
                val tag = "RootFlowCoordinator"
                log.tag(tag)
                val message = "no profile selected, show profile selection"
                log.d(message)
                val profiles = receiver.profilesFlowNavigator
                val navigator = profiles.value
                val activity = navigator.activity
                // If the profiles navigator has no activity, this branch does nothing beyond the
                // log line: no intent is built and no navigation happens.
                if (activity != null) {
                    val destination = ProfilesDestination.SELECT_PROFILE
                    val factory = ProfilesActivity.IntentFactory
                    val intent = factory.createIntent(activity, destination)
                    // activity is read again before starting and again before finishing instead of
                    // reusing the first read, so each step is skipped on its own when that read
                    // returns null.
                    val startingActivity = navigator.activity
                    if (startingActivity != null) { startingActivity.startActivity(intent) }
                    // Finishing the current activity after startActivity takes it off the back
                    // stack, so going back from profile selection does not return to it.
                    val finishingActivity = navigator.activity
                    if (finishingActivity != null) { finishingActivity.finish() }
                }
            }
            else -> {
                // Reached only when no onboarding step is pending, no registration is requested
                // and a profile is selected.
                val tag = "RootFlowCoordinator"
                log.tag(tag)
                val message = "all data available, start home flow"
                log.d(message)
                val home = receiver.homeFlowCoordinator
                home.value.start()
            }
        }
    }
}
