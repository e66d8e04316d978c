/*
 * Signs the user out through the view model's repository and records the outcome in its state
 * flow. On success, or on a subscription error, it clears the account, resets one dialog state and
 * sets triggerSignOut, which the screen turns into navigation. It also clears session events.
 */
package accountsettings

import com.jalromex.sleepstories.data.account.DialogType
import api.errors.SubscriptionException
import kotlinx.coroutines.flow.update
import ui.components.Resource

class PerformSignOutCoroutine(
    private val viewModel: AccountSettingsViewModel
) {
    suspend fun performSignOut() {
        val result = viewModel.authRepository.signOut()
        // A subscription error still completes the local sign-out
        if (result is Resource.Success || result.error is SubscriptionException) {
            viewModel.accountManager.logout()
            viewModel.dialogStateDataSource.resetDialogState(DialogType.SUBSCRIPTION_LINKED_TO_ANOTHER_ACCOUNT)
            viewModel.stateFlow.update {
                viewModel.stateFlow.value.copy(
                    isLoading = false,
                    triggerSignOut = true
                )
            }
            viewModel.appSessionEventsManager.clear()
        } else {
            // A failure with no error object changes nothing, so isLoading keeps its current
            // value.
            val error = result.error
            error?.let {
                viewModel.stateFlow.update {
                    viewModel.stateFlow.value.copy(
                        isLoading = false,
                        showErrorToast = result.error?.message
                    )
                }
            }
        }
    }
}
