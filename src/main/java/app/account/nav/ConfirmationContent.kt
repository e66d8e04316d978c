/*
 * Supplies the content for the set-new-password destination. It casts its four untyped arguments,
 * reads a username and a confirmation code, and renders SetNewPasswordScreen with them.
 */
package app.account.nav

import f1.C
import f1.a
import w8.C
import w8.a

import com.jalromex.sleepstories.ui.account.AuthActivity
import f1.q_2
import passwordsetup.SetNewPasswordScreen
import androidx.compose.animation.AnimatedContentScope
import androidx.navigation.NavBackStackEntry

class ConfirmationContent(val activity: AuthActivity) : Function4<Any?, Any?, Any?, Any?, Any?> {

    override fun invoke(
        p1: Any?,
        p2: Any?,
        p3: Any?,
        p4: Any?,
    ): Any {
        // A wrong type in any slot throws ClassCastException, so callers must pass these four
        // types in exactly this order.
        val navGraphBuilder = p1 as AnimatedContentScope
        val endpoint = p2 as NavBackStackEntry
        val composer = p3 as q_2
        val renewalMethod = p4 as Int
        val argumentSource = endpoint.C
        // Each value is taken from the back stack entry first, then from the launching intent's
        // extras, and is null when both lack it. The keys are case-sensitive, so
        // "confirmation_Code" must match the writer exactly.
        val username = argumentSource.a()?.getString("username_param") ?: activity.intent.extras?.getString("username_param")
        val code = argumentSource.a()?.getString("confirmation_Code") ?: activity.intent.extras?.getString("confirmation_Code")
        SetNewPasswordScreen(username, code, null, composer, 0)
        return Unit
    }

}
