package app.setnewpassword

import api.errors.SyncException
import kotlinx.coroutines.flow.update

/**
 * Sets the new password, signs out everywhere and logs the account out, then reports the outcome
 * in the view state of [viewModel].
 */
class ConfirmPasswordContinuation(
    val viewModel: SetNewPasswordViewModel,
    val token: String,
    val newPassword: String,
    val confirmPassword: String
) {

    suspend fun run() {
        // Steps stop at the first failure, so a failed password change never signs out. getOrThrow
        // turns Result failures into exceptions handled below. A failed global sign-out (a reset
        // link opened while signed out has no session to sign out with) still logs out here.
        runCatching {
            viewModel.authRepository.setNewPassword(viewModel.email.orEmpty(), token, newPassword).getOrThrow()
            viewModel.authRepository.globalSignOut()
            viewModel.accountManager.logout()
        }.onSuccess {
            viewModel.viewState.update { it.copy(isLoading = false, showPasswordResetDialog = true) }
        }.onFailure { error ->
            when (error) {
                is SyncException -> viewModel.viewState.update { it.copy(isLoading = false, showInvalidLinkToast = true) }
                else -> {
                    // showErrorToast is null when the exception carries no message.
                    viewModel.viewState.update { it.copy(isLoading = false, showErrorToast = error.message) }
                }
            }
        }
    }
}
