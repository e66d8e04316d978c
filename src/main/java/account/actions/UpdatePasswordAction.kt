/*
 * Stores the new password through an atomic update of the view model's state, then refreshes the
 * login button after the change.
 */
package account.actions

import app.login.LoginViewModel
import kotlinx.coroutines.flow.update

internal class UpdatePasswordAction(private val receiver: LoginViewModel) : (String) -> Unit {
    override fun invoke(password: String) {
        receiver.state.update { state ->
            state.copy(
                password = password
            )
        }
        receiver.updateEnableLoginButton()
    }
}
