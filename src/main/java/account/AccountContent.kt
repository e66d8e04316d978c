package account

import androidx.compose.runtime.Composable
import app.account.AccountViewModel
import app.account.screen.AccountScreen
import org.koin.androidx.compose.koinViewModel

/**
 * The content of EditProfileActivity: the account screen for the activity's AccountViewModel
 * (koinViewModel resolves the same instance as the activity's `by viewModel()`).
 */
@Composable
fun AccountContent() {
    AccountScreen(koinViewModel<AccountViewModel>())
}
