package forgotpassword

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

/**
 * The forgot-password screen (app.forgotpassword2.ForgotPasswordRoute) called with the caller's
 * Composer and change mask, as the compiled route content (EmailScreenContent) does. A null view
 * model means the screen's default, its Koin view model.
 */
fun ForgotPasswordRoute(
    emailAddress: String?,
    viewModel: ForgotPasswordViewModel?,
    composer: Composer,
    changed: Int,
) {
    val content: @Composable () -> Unit = {
        if (viewModel == null) {
            app.forgotpassword2.ForgotPasswordRoute(emailAddress)
        } else {
            app.forgotpassword2.ForgotPasswordRoute(emailAddress, viewModel)
        }
    }
    @Suppress("UNCHECKED_CAST")
    (content as (Composer, Int) -> Unit).invoke(composer, changed and 1)
}
