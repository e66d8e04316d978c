/*
 * Builds a route string by appending the given email and passes it to NavController.e, and does
 * nothing when the flow navigator has no NavController.
 */
package account.actions

import w8.e

import app.login.LoginViewModel
import androidx.navigation.NavController

internal class ForgotPasswordAction(private val receiver: LoginViewModel) : (String) -> Unit {
    override fun invoke(email: String) {
        val navController = receiver.navigator.flowNavigator.navController
        if (navController != null) {
            NavController.e(navController, "FORGOT_PASSWORD?email=" + email)
        }
    }
}
