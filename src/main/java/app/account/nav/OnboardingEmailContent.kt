/*
 * Renders LoginScreen. The email is looked up on the back stack entry, then on the intent. The
 * onboarding flag, analytics params and intro flag come only from the activity's launching intent,
 * so in-graph navigation to login still sees the values AuthActivity was started with.
 */
package app.account.nav

import f1.C
import f1.a
import w8.C
import w8.a

import com.jalromex.sleepstories.data.account.AccountAnalyticsParams
import com.jalromex.sleepstories.ui.account.AuthActivity
import f1.q_2
import login.LoginScreen
import androidx.compose.animation.AnimatedContentScope
import androidx.navigation.NavBackStackEntry

class OnboardingEmailContent(val activity: AuthActivity) : Function4<Any?, Any?, Any?, Any?, Any?> {
    override fun invoke(
        p1: Any?,
        p2: Any?,
        p3: Any?,
        p4: Any?,
    ): Any {
        val navGraphBuilder = p1 as AnimatedContentScope
        val endpoint = p2 as NavBackStackEntry
        val composer = p3 as q_2
        val renewalMethod = p4 as Int
        val arguments = endpoint.C.a()
        val email = arguments?.getString("email") ?: activity.intent.extras?.getString("email")
        // getBoolean already yields false for a missing key; the elvis covers an intent with no
        // extras at all.
        val onBoarding =
                activity.intent.extras?.getBoolean("key_is_onboarding") ?:
                false
        // The result is null when the extra is absent or there are no extras; LoginScreen receives
        // that null directly.
        val params: AccountAnalyticsParams? = activity.intent.extras?.getParcelable(
                "key_analytic_params",
        )
        val comingFromIntro = activity.intent.extras?.getBoolean("coming_from_intro_param") ?: false
        LoginScreen(email, onBoarding, comingFromIntro, params, null, composer, 0)
        return Unit
    }
}
