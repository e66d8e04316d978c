/*
 * Renders SignUpRoute using only the activity's launching intent: the back stack entry is cast but
 * never queried. Missing extras produce false for both flags and null for the analytics params.
 */
package app.account.nav

import com.jalromex.sleepstories.data.account.AccountAnalyticsParams
import com.jalromex.sleepstories.ui.account.AuthActivity
import f1.q_2
import signup.SignUpRoute
import androidx.compose.animation.AnimatedContentScope
import androidx.navigation.NavBackStackEntry

class SignUpScreenContent(val activity: AuthActivity) : Function4<Any?, Any?, Any?, Any?, Any?> {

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
        val comingFromIntro = activity.intent.extras?.getBoolean("coming_from_intro_param") ?: false
        // With extras present but the key absent, getBoolean returns false; the elvis handles the
        // case where the intent carries no extras.
        val onBoarding = activity.intent.extras?.getBoolean("key_is_onboarding") ?:
                false

        val signUpParams: AccountAnalyticsParams? = activity.intent.extras?.getParcelable(
                    "key_analytic_params",
                )

        // The argument order here is onboarding, params, then intro flag. This differs from
        // LoginScreen's order, so the two calls cannot be edited by copying one into the other.
        SignUpRoute(
                onBoarding,
                signUpParams,
                comingFromIntro,
                null,
                composer,
                0,
        )
        return Unit
    }
}
