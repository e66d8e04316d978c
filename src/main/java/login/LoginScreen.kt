package login

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import app.login.LoginViewModel
import com.jalromex.sleepstories.data.account.AccountAnalyticsParams

/**
 * The login screen (account.actions.LoginScreen) called with the caller's Composer and change
 * mask, as the compiled route content (OnboardingEmailContent) does. A null view model means the
 * screen's default, its Koin view model.
 */
fun LoginScreen(
    email: String?,
    isOnboarding: Boolean,
    comingFromIntro: Boolean,
    params: AccountAnalyticsParams?,
    viewModel: LoginViewModel?,
    composer: Composer,
    changed: Int,
) {
    val content: @Composable () -> Unit = {
        if (viewModel == null) {
            account.actions.LoginScreen(email, isOnboarding, comingFromIntro, params)
        } else {
            account.actions.LoginScreen(email, isOnboarding, comingFromIntro, params, viewModel)
        }
    }
    @Suppress("UNCHECKED_CAST")
    (content as (Composer, Int) -> Unit).invoke(composer, changed and 1)
}
