/*
 * Zero-argument callback that opens the LOGIN auth screen through the lazily held auth flow
 * coordinator, passing null where LoginSubmitHandler passes its string.
 */
package app.di2

import app.account.nav.AuthScreen
import app.navigation.FlowDependencies
import kotlin.Unit

/** HOF lambda: authFlowCoordinator receiver (1 capture, no args) */
class LoginNavigation(private val receiver: FlowDependencies) : () -> Unit {
    override fun invoke() {
        val auth = receiver.authFlowCoordinator
        auth.value.navigateTo(AuthScreen.LOGIN, true, false, null)
    }
}
