package app.ui.components

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics.ServiceLocator
import app.ui.common.ToastFactory2
import com.jalromex.sleepstories.R
import com.jalromex.sleepstories.data.account.DialogStateDataSource
import com.jalromex.sleepstories.data.account.DialogType
import com.jalromex.sleepstories.data.account.TempAuthRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * The "subscription linked to another account" suggestion (DuplicateAccountContent, shown by the
 * intro): the account's message, and its ways out: log in to the other account, contact support,
 * or transfer the subscription to this account (performSubscriptionTransfer). Koin builds it under
 * its other name, TempAuthViewModel (ViewModelFactories.TempAuthViewModelFactory).
 */
class DuplicateAccountViewModel(
    val authRepository: TempAuthRepository,
    private val sessionManager: ServiceLocator,
    val dialogStateSource: DialogStateDataSource,
) : ViewModel() {

    val _uiState = MutableStateFlow(TempAuthUiState())
    val uiState: StateFlow<TempAuthUiState> = _uiState.asStateFlow()

    /** The other account's email, handed on when the user logs in to it or contacts support. */
    private var userName: String = ""

    fun onCreate(userName: String) {
        this.userName = userName
        val message = dialogStateSource.getDialogMessage(DialogType.SUBSCRIPTION_LINKED_TO_ANOTHER_ACCOUNT)
        _uiState.update { it.copy(showSuggestion = true, title = message) }
    }

    fun loginClicked() {
        _uiState.update { it.copy(navigateToLogin = userName) }
    }

    fun contactSupportClicked() {
        _uiState.update { it.copy(navigateToContactUs = userName) }
    }

    fun transferSubscriptionClicked() {
        _uiState.update { it.copy(isLoading = true, subTransferFailed = false, errorMessage = null) }
        viewModelScope.launch { performSubscriptionTransfer() }
    }

    /** Clears a handled navigation; the suggestion stays only where [keepSuggestion] says so. */
    fun resetNavigation(keepSuggestion: Boolean) {
        _uiState.update {
            it.copy(
                navigateToLogin = null,
                navigateToContactUs = null,
                navigateToSubTransferred = false,
                showSuggestion = keepSuggestion,
            )
        }
    }

    /** The general error toast, then the state starts over (the compiled DuplicateAccountErrorCoroutine). */
    fun showDuplicateAccountDialog(context: Context) {
        ToastFactory2.showText(context, context.getString(R.string.general_error), -1, null, 8)
        _uiState.update { TempAuthUiState() }
    }
}
