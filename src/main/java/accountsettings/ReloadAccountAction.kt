/*
 * Marks the account-settings state as loading, then launches PerformSignOutCoroutine's
 * performSignOut on the view model's scope.
 */
package accountsettings

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

internal class ReloadAccountAction(private val viewModel: AccountSettingsViewModel) : () -> Unit {
    override fun invoke() {
        // The flag is set synchronously, before the coroutine starts.
        viewModel.stateFlow.value = viewModel.stateFlow.value.copy(
            isLoading = true
        )
        viewModel.viewModelScope.launch { PerformSignOutCoroutine(viewModel).performSignOut() }
    }
}
