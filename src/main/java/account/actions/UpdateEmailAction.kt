/*
 * Stores the new email through an atomic update of the view model's state, then refreshes the
 * login button after the change.
 */
package account.actions

import app.login.LoginViewModel
import kotlinx.coroutines.flow.update

internal class UpdateEmailAction(private val receiver: LoginViewModel) : (String) -> Unit {
    override fun invoke(email: String) {
        receiver.state.update { state ->
            state.copy(
                email = email
            )
        }
        receiver.updateEnableLoginButton()
    }
}
