package signup

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import com.jalromex.sleepstories.data.account.AccountAnalyticsParams
import com.jalromex.sleepstories.ui.account.signup.SignUpViewModel

/**
 * The sign-up screen (app.signup.content.SignUpRoute) called with the caller's Composer and change
 * mask, as the compiled route content (SignUpScreenContent) does. A null view model means the
 * screen's default, its Koin view model.
 */
fun SignUpRoute(
    isOnboarding: Boolean,
    analyticsParams: AccountAnalyticsParams?,
    comingFromIntro: Boolean,
    viewModel: SignUpViewModel?,
    composer: Composer,
    changed: Int,
) {
    val content: @Composable () -> Unit = {
        if (viewModel == null) {
            app.signup.content.SignUpRoute(isOnboarding, analyticsParams, comingFromIntro)
        } else {
            app.signup.content.SignUpRoute(isOnboarding, analyticsParams, comingFromIntro, viewModel)
        }
    }
    @Suppress("UNCHECKED_CAST")
    (content as (Composer, Int) -> Unit).invoke(composer, changed and 1)
}
