/*
 * Asks the repository to transfer the subscription and writes the outcome into the view model's UI
 * state. An error ends loading and flags the failure with a message. Loading leaves the state as
 * it is. Success ends loading and sets navigateToSubTransferred.
 */
package app.ui.components

import com.jalromex.sleepstories.data.account.DialogType
import kotlinx.coroutines.flow.update
import ui.components.Resource as OperationResult

suspend fun DuplicateAccountViewModel.performSubscriptionTransfer() {
    val result = authRepository.transferSubscription()
    when (result) {
        is OperationResult.ContentError -> {
            _uiState.update { currentState ->
                currentState.copy(
                    isLoading = false,
                    subTransferFailed = true,
                    errorMessage = "Failed to transfer subscription. Please try again."
                )
            }
        }

        is OperationResult.Loading -> {}
        is OperationResult.Success -> {
            // The linked-account dialog state is reset before navigation is flagged.
            dialogStateSource.resetDialogState(DialogType.SUBSCRIPTION_LINKED_TO_ANOTHER_ACCOUNT)
            _uiState.update { currentState ->
                currentState.copy(
                    isLoading = false,
                    navigateToSubTransferred = true
                )
            }
        }
    }
}
