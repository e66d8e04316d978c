package app.setnewpassword

import androidx.lifecycle.ViewModel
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
}
