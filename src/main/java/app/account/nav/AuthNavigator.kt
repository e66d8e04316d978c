/*
 * Sends a requested auth screen either to a freshly launched AuthActivity or through the host's
 * in-activity router, depending on which activity the host currently holds. navigateTo picks the
 * path per AuthScreen. SIGNUP goes through navigateToSignUp, LOGIN is handed to the host, and
 * SET_NEW_PASSWORD can only launch AuthActivity. The launch-or-navigate choice reads host.activity
 * at call time, so the same call can take different paths from different screens.
 */
package app.account.nav

import app.di2.AuthCompletedHandler
import app.di2.AuthSkippedHandler
import app.di2.IntroNavigator
import com.google.android.gms.internal.play_billing.k4_2
import com.jalromex.sleepstories.analytics.Action
import com.jalromex.sleepstories.analytics.Origin
import com.jalromex.sleepstories.data.account.AccountAnalyticsParams
import com.jalromex.sleepstories.ui.account.AuthActivity
import com.jalromex.sleepstories.ui.account.LoginNavigator

class AuthNavigator(
        val host: LoginNavigator,
        val analyticsTracker: AuthCompletedHandler,
        val deepLinkRouter: AuthSkippedHandler,
        val sessionStore: IntroNavigator,
) {

        /** The navigator of the auth screens, as the login actions name it. */
        val flowNavigator: LoginNavigator get() = host

        /** Leaves the auth flow back to the intro (LoginViewModel's back press with nothing to pop). */
        val onFlowExit: IntroNavigator get() = sessionStore

        /**
         * The launch path is taken only when the host has an activity that is not AuthActivity. A
         * null activity or AuthActivity itself falls through to router navigation instead, which
         * does nothing if the router is also null.
         */
        fun navigateToSignUp(
            isOnboarding: Boolean,
            comingFromIntro: Boolean,
        ) {
                val activity = host.activity
                // Already inside AuthActivity, the screen is reached by in-graph navigation, so
                // this check prevents a second AuthActivity from being stacked on top.
                if (activity != null && activity !is AuthActivity) {
                        val intent =
                                AuthActivity.IntentFactory.buildIntent(
                                        activity,
                                        AuthScreen.SIGNUP,
                                        isOnboarding,
                                        comingFromIntro,
                                        AccountAnalyticsParams(
                                                Action.SIGN_UP,
                                                origin = Origin.IntroScreen,
                                        ),
                                )
                        // host.activity is read again here; if it has become null since the check,
                        // no activity is started and nothing else happens.
                        host.activity?.startActivity(intent)
                } else {
                        // The route is the enum name "SIGNUP", the same string
                        // NavigateToSignUpAction variant 0 passes, with PopUpToInclusiveSignUp, to
                        // the options builder it receives.
                        host.router?.navigate(AuthScreen.SIGNUP.name, k4_2.b(NavigateToSignUpAction(0)))
                }
        }
        /**
         * The parameter order here (comingFromIntro before isOnboarding) differs from
         * navigateToSignUp. The SIGNUP branch uses named arguments so the two flags are not
         * swapped. email is used only by the LOGIN branch.
         */
        fun navigateTo(
                initialScreen: AuthScreen,
                comingFromIntro: Boolean,
                isOnboarding: Boolean,
                email: String?,
        ) {
               when(initialScreen) {
                       AuthScreen.SIGNUP -> navigateToSignUp(
                               isOnboarding = isOnboarding,
                               comingFromIntro = comingFromIntro,
                       )
                       AuthScreen.LOGIN -> {
                               host.navigateToLogin(
                                       email,
                                       isOnboarding,
                                       comingFromIntro,
                                       false,
                               )
                       }
                       AuthScreen.FORGOT_PASSWORD -> {
                               // Nothing to open for this screen.
                       }
                       // Unlike SIGNUP, this screen has no router fallback: from inside
                       // AuthActivity, or with no activity, the call does nothing. When it does
                       // launch, the onboarding flag is fixed at false, the intro flag at true,
                       // and the analytics action is LOGIN, whatever the caller passed.
                       AuthScreen.SET_NEW_PASSWORD -> {
                               val activity = host.activity
                               if (activity != null && activity !is AuthActivity) {
                                       val intent =
                                               AuthActivity.IntentFactory.buildIntent(
                                                       activity,
                                                       AuthScreen.SET_NEW_PASSWORD,
                                                       false,
                                                       true,
                                                       AccountAnalyticsParams(
                                                               Action.LOGIN,
                                                               origin = Origin.IntroScreen,
                                                       ),
                                                       null,
                                               )
                                       host.activity?.startActivity(intent)
                               } }
               }
        }

}
