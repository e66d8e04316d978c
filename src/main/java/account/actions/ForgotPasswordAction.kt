package account.actions

import w8.e

import app.login.LoginViewModel
import w8.d0_2

internal class ForgotPasswordAction(private val receiver: LoginViewModel) : (String) -> Unit {
    override fun invoke(email: String) {
        val navController = receiver.navigator.flowNavigator.navController
        // Without a nav controller the tap is ignored. The email is appended to the route as its
        // query argument.
        if (navController != null) {
            d0_2.e(navController, "FORGOT_PASSWORD?email=" + email)
        }
    }
}
