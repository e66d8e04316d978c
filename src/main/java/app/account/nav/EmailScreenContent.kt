/*
 * Renders ForgotPasswordRoute for the current back stack entry. The email comes from the entry
 * when present, otherwise from the activity's launching intent.
 */
package app.account.nav

import f1.C
import f1.a
import w8.C
import w8.a

import com.jalromex.sleepstories.ui.account.AuthActivity
import f1.q_2
import forgotpassword.ForgotPasswordRoute
import androidx.compose.animation.AnimatedContentScope
import androidx.navigation.NavBackStackEntry

class EmailScreenContent(val activity: AuthActivity) : Function4<Any?, Any?, Any?, Any?, Any?> {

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
        // The result is null when neither the entry nor the intent extras carry "email"; the route
        // receives that null unchanged.
        val email = arguments?.getString("email") ?: activity.intent.extras?.getString("email")
        ForgotPasswordRoute(email, null, composer, 0)
        return Unit
    }
}
