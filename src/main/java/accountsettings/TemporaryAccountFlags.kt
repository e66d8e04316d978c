/*
 * Same routing as AccountFlagsUpdate but for the device list: a temporary login raises
 * showSignUpScreen, and every other state raises showManageDevices.
 */
package accountsettings

import com.jalromex.sleepstories.data.account.AccountState
import kotlinx.coroutines.flow.update

internal class TemporaryAccountFlags(private val viewModel: AccountSettingsViewModel) : () -> Unit {
    override fun invoke() {
        val stateFlow = viewModel.stateFlow
        if (viewModel.accountManager.accountState == AccountState.LOGGED_IN_TEMPORARY) {
            // The atomic update keeps concurrent changes to other fields, and a flag that is
            // already true stays true.
            stateFlow.update {
                it.copy(
                    showSignUpScreen = true
                )
            }
        } else {
            stateFlow.update {
                it.copy(
                    showManageDevices = true
                )
            }
        }
    }
}
