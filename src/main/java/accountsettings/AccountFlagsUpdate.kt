/*
 * Turns an account-settings tap into a screen flag: a temporary login raises showSignUpScreen, and
 * every other account state raises showEditAccount.
 */
package accountsettings

import com.jalromex.sleepstories.data.account.AccountState
import kotlinx.coroutines.flow.update

internal class AccountFlagsUpdate(private val viewModel: AccountSettingsViewModel) : () -> Unit {
    override fun invoke() {
        val stateFlow = viewModel.stateFlow
        if (viewModel.accountManager.accountState == AccountState.LOGGED_IN_TEMPORARY) {
            // update applies the copy atomically, so concurrent changes to other state fields are
            // kept.
            stateFlow.update {
                it.copy(
                    showSignUpScreen = true
                )
            }
        } else {
            stateFlow.update {
                it.copy(
                    showEditAccount = true
                )
            }
        }
    }
}
