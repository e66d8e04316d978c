/*
 * Groups what the navigation flows need. The account manager and the two repositories are passed
 * in directly. Each flow's navigator or coordinator is wrapped in Lazy, so it is built only on
 * first access, and each is then reused. The class has no behaviour of its own.
 */
package app.navigation

import app.account.nav.AuthNavigator
import app.home.ActivityLauncher
import app.intro.IntroDependencies
import app.subscribe.ActivityHolder
import com.jalromex.sleepstories.data.account.AccountManager
import com.jalromex.sleepstories.data.account.signup.RegistrationScreenConfigRepository
import com.jalromex.sleepstories.data.onboarding.OnboardingUserInfoRepository
import com.jalromex.sleepstories.ui.profiles.ActivityHolder as ProfilesActivityHolder
import navigation.MainFlowNavigator

class FlowDependencies(
    val accountManager: AccountManager,
    val profilesFlowNavigator: Lazy<ProfilesActivityHolder>,
    val authFlowCoordinator: Lazy<AuthNavigator>,
    val introFlowCoordinator: Lazy<IntroDependencies>,
    val onboardingFlowCoordinator: Lazy<MainFlowNavigator>,
    val homeFlowCoordinator: Lazy<ActivityLauncher>,
    val subscriptionFlowCoordinator: Lazy<ActivityHolder>,
    val registrationScreenConfigRepository: RegistrationScreenConfigRepository,
    val onboardingUserInfoRepository: OnboardingUserInfoRepository,
)
