package app.forgotpassword

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.account.nav.AuthNavigator
import app.analytics.ServiceLocator
import app.util.isValidEmail
import com.jalromex.sleepstories.data.account.AuthRepository
import com.jalromex.sleepstories.ui.account.forgotpassword.ForgotPasswordViewData
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * The forgot-password screen's view model (ForgotPasswordRoute; registered as
 * forgotpassword.ForgotPasswordViewModel, built by ViewModelFactories.AuthViewModelFactory): the
 * email form, the reset-email request (ResetPasswordCoroutine) and leaving the screen.
 */
class DownloadManager(
    val authRepository: AuthRepository,
    private val analyticsTracker: ServiceLocator,
    private val navigator: AuthNavigator,
) : ViewModel() {

    val state = MutableStateFlow(ForgotPasswordViewData())
    val uiState: StateFlow<ForgotPasswordViewData> = state.asStateFlow()

    /** An email handed to the screen (from the login form) fills the field. */
    fun init(email: String?) {
        if (email != null) {
            updateEmail(email)
        }
    }

    /** Nothing in the code gives the screen's resume a task here. */
    fun onResume() {
    }

    fun updateEmail(email: String) {
        state.update { it.copy(email = email, shouldEnableSendButton = email.isValidEmail()) }
    }

    fun sendClicked() {
        viewModelScope.launch { ResetPasswordCoroutine(this@DownloadManager)() }
    }

    fun showMessage(message: String) {
        state.update { it.copy(showErrorToast = message) }
    }

    fun errorToastShown() {
        state.update { it.copy(showErrorToast = null) }
    }

    /** After "email sent": back to where the screen was opened from. */
    fun dialogOkClicked() {
        state.update { it.copy(showEmailSentDialog = false) }
        closeClicked()
    }

    /** Back to the previous auth screen (login), or out of the auth activity when there is none. */
    fun closeClicked() {
        val router = navigator.host.router
        if (router?.previousBackStackEntry != null) {
            router.popBackStack()
        } else {
            navigator.host.activity?.finish()
        }
    }
}
