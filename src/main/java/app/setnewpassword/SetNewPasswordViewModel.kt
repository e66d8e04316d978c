package app.setnewpassword

import android.content.Context
import androidx.lifecycle.ViewModel
import app.account.nav.AuthScreen
import app.ui.common.ToastFactory2
import app.util.isValidPassword
import com.jalromex.sleepstories.R
import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope
import app.analytics.ServiceLocator
import app.account.nav.AuthNavigator
import com.jalromex.sleepstories.data.account.AccountManager
import com.jalromex.sleepstories.data.account.AuthRepository
import com.jalromex.sleepstories.ui.account.setnewpassword.SetNewPasswordViewData
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update

class SetNewPasswordViewModel(
    val authRepository: AuthRepository,
    private val analyticsTracker: ServiceLocator,
    val accountManager: AccountManager,
    private val savedStateHandle: AuthNavigator
) : ViewModel() {

    // region VM Boilerplate
    var password: String? = null
    var confirmPassword: String? = null
    val viewState = MutableStateFlow(SetNewPasswordViewData())

    /**
     * Eager sharing keeps state current even with no collectors. The default view data shows only
     * until viewState first emits.
     */
    val state: StateFlow<SetNewPasswordViewData> = viewState
        .stateIn(viewModelScope, SharingStarted.Eagerly, SetNewPasswordViewData())
    // endregion VM Boilerplate

    fun clearError() {
        // Resets the error and success flags together. isLoading and the password fields are left
        // unchanged.
        viewState.update { it.copy(showErrorToast = null, showInvalidLinkToast = false, showPasswordResetDialog = false) }
    }

    /** The account (username) and the emailed confirmation code that the reset link carries. */
    var email: String? = null
    var token: String? = null

    fun setUp(email: String?, token: String?) {
        this.email = email
        this.token = token
    }

    /** Nothing in the code gives the screen's resume a task here. */
    fun onResume() {
    }

    /**
     * Each field reports the pair; the button needs a valid password that the confirmation
     * repeats exactly.
     */
    fun shouldEnableResetPasswordButton(password: String, confirmPassword: String) {
        this.password = password
        this.confirmPassword = confirmPassword
        viewState.update {
            it.copy(
                password = password,
                confirmPassword = confirmPassword,
                shouldEnableButton = password.isValidPassword() && password == confirmPassword,
            )
        }
    }

    fun sendClicked() {
        viewState.update { it.copy(isLoading = true) }
        viewModelScope.launch {
            ConfirmPasswordContinuation(this@SetNewPasswordViewModel, token.orEmpty(), password.orEmpty(), confirmPassword.orEmpty()).run()
        }
    }

    /** Back, and "log in" after the reset, both open the login screen with the account's email. */
    fun closeClicked() {
        savedStateHandle.navigateTo(AuthScreen.LOGIN, false, false, email)
    }

    fun showErrorToast(context: Context, message: String?) {
        ToastFactory2.showText(context, message ?: "", -1, null, 8)
        clearError()
    }

    fun showInvalidLinkToast(context: Context) {
        ToastFactory2.showText(context, context.getString(R.string.link_expired_pw_reset), 0, null, 8)
        clearError()
    }
}
