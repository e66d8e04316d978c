package passwordsetup

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import app.setnewpassword.SetNewPasswordViewModel

/**
 * SetNewPasswordScreen called with the caller's Composer and change mask, as the compiled route
 * content (ConfirmationContent) does. A null view model means the screen's default, its Koin view
 * model.
 */
fun SetNewPasswordScreen(
    email: String?,
    token: String?,
    viewModel: SetNewPasswordViewModel?,
    composer: Composer,
    changed: Int,
) {
    val content: @Composable () -> Unit = {
        if (viewModel == null) {
            SetNewPasswordScreen(email, token)
        } else {
            SetNewPasswordScreen(email, token, viewModel)
        }
    }
    @Suppress("UNCHECKED_CAST")
    (content as (Composer, Int) -> Unit).invoke(composer, changed and 1)
}
