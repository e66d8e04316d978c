/*
 * Immutable dialog state: flags for visibility, each button, loading, resolution and an error
 * toast, plus optional texts and open targets.
 */
package app.ui.components

/**
 * Defaults describe a hidden dialog with the transfer, contact-us and login buttons enabled.
 */
data class DuplicateSubViewData(
    val showDialog: Boolean = false,
    val showTransferButton: Boolean = true,
    val showRetryTransferButton: Boolean = false,
    val showContactUsButton: Boolean = true,
    val showLoginButton: Boolean = true,
    val title: String? = null,
    val description: String? = null,
    val isLoading: Boolean = false,
    val openLogin: String? = null,
    val openContactUs: String? = null,
    val resolvedIssue: Boolean = false,
    val showErrorToast: Boolean = false,
)
