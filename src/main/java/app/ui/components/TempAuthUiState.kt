package app.ui.components

/** The state of DuplicateAccountViewModel's suggestion; the defaults show nothing. */
data class TempAuthUiState(
    val showDuplicateAccountDialog: Boolean = false,
    val showSuggestion: Boolean = false,
    val title: String? = null,
    val isLoading: Boolean = false,
    val showBackButton: Boolean = true,
    val showContactSupport: Boolean = true,
    val showTransferButton: Boolean = true,
    val subTransferFailed: Boolean = false,
    val errorMessage: String? = null,
    val navigateToLogin: String? = null,
    val navigateToContactUs: String? = null,
    val navigateToSubTransferred: Boolean = false,
)
