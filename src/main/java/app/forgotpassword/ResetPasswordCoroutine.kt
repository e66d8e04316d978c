/*
 * Sends a password reset request for the email in the view model's state, flagging loading first
 * and then showing the sent dialog or an error toast.
 */
package app.forgotpassword

import com.jalromex.sleepstories.networking.restapi.account.PasswordResetRequest
import com.jalromex.sleepstories.ui.account.forgotpassword.ForgotPasswordViewData
import ui.components.Resource

class ResetPasswordCoroutine(private val viewModel: ForgotPasswordViewModel) {

    suspend operator fun invoke() {
        updateUiState { copy(isLoading = true) }
        val request = PasswordResetRequest(email = viewModel.state.value.email)
        when (val result = viewModel.authRepository.sendPasswordResetEmail(request)) {
            is Resource.Success -> {
                updateUiState { copy(isLoading = false, showEmailSentDialog = true) }
            }

            is Resource.ContentError -> {
                // The toast text is the throwable's message, which is null if either the throwable
                // or its message is missing.
                updateUiState { copy(isLoading = false, showEmailSentDialog = false, showErrorToast = result.throwable?.message) }
            }

            else -> {}
        }
    }

    private fun updateUiState(update: ForgotPasswordViewData.() -> ForgotPasswordViewData) {
        // Retries until no other writer has changed the state between the read and the write, so
        // no update is lost.
        do {
            val value = viewModel.state.value
        } while (!viewModel.state.compareAndSet(value, value.update()))
    }
}
