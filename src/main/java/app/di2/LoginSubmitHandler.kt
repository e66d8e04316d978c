/*
 * Single-string callback doing what LoginNavigation does, except that its string argument takes
 * the place of the null final argument to navigateTo on AuthScreen.LOGIN.
 */
package app.di2

import app.account.nav.AuthScreen
import app.navigation.FlowDependencies
import kotlin.Unit

/** HOF lambda: authFlowCoordinator receiver with p0 (1 capture) */
class LoginSubmitHandler(private val receiver: FlowDependencies) : (String) -> Unit {
    override fun invoke(p0: String) {
        val auth = receiver.authFlowCoordinator
        auth.value.navigateTo(AuthScreen.LOGIN, true, false, p0)
    }
}
