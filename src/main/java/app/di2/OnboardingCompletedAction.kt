/*
 * Decides where the user goes once onboarding finishes, checking the conditions in order. A
 * temporary account with a valid subscription goes to sign-up. Failing that, a temporary account
 * also goes to sign-up when the registration config asks for it during onboarding. Anyone else has
 * their onboarding user info cleared and the home flow started.
 */
package app.di2

import app.account.nav.AuthScreen
import app.navigation.FlowDependencies
import com.jalromex.sleepstories.data.account.AccountState
import timber.log.Timber

class OnboardingCompletedAction(
    private val flow: FlowDependencies
) : () -> Unit {
    override fun invoke() {
        val loggedInTempAccount = flow.accountManager.run {
            isAccountSubscriptionValid && accountState == AccountState.LOGGED_IN_TEMPORARY
        }
        when {
            loggedInTempAccount -> {
                Timber.tag("RootFlowCoordinator")
                Timber.d("onboarding completed, user subbed, force sign up")
                flow.authFlowCoordinator.value.navigateTo(AuthScreen.SIGNUP, false, true, null)
            }

            // Reached only when the first branch fails. For example, an unsubscribed temporary
            // account with showDuringOnboarding true lands here.
            flow.registrationScreenConfigRepository.showDuringOnboarding().run {
                this && flow.accountManager.accountState == AccountState.LOGGED_IN_TEMPORARY
            } -> {
                Timber.tag("RootFlowCoordinator")
                Timber.d("onboarding completed, BE says we need to show sign up")
                flow.authFlowCoordinator.value.navigateTo(
                    AuthScreen.SIGNUP, false, true, null
                )
            }

            else -> {
                Timber.tag("RootFlowCoordinator")
                Timber.d("onboarding completed, start home flow")
                // Only the home path clears the onboarding user info; both sign-up paths keep it.
                flow.onboardingUserInfoRepository.clear()
                flow.homeFlowCoordinator.value.start()
            }
        }
    }
}
