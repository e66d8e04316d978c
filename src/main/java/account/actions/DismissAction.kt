package account.actions

import app.login.LoginViewModel
import w8.a
import w8.f

internal class DismissAction(private val receiver: LoginViewModel) : () -> Unit {
    override fun invoke() {
        val navigator = receiver.navigator
        val flowNavigator = navigator.flowNavigator
        // With a pending sign up and nothing to go back to, the whole flow is closed
        if (receiver.isSignUpPending && flowNavigator.navController?.a() == null) {
            // The exit callback runs before the activity finishes, and the return skips the
            // navController call below.
            navigator.onFlowExit.invoke()
            flowNavigator.activity?.finish()
            return
        }
        navigator.flowNavigator.navController?.f()
    }
}
