/*
 * Passes the suggestion's flags and callbacks to an AccountSwitchCard under the card's own
 * parameter names, then draws it.
 */
package app.ui.components

import androidx.compose.runtime.Composable

/** The duplicate-account suggestion card (AccountSwitchCard): the message and its action links. */
@Composable
fun SuggestedAction(
    title: String,
    isLoading: Boolean,
    showBackButton: Boolean,
    showContactSupport: Boolean,
    subTransferFailed: Boolean,
    showTransferButton: Boolean,
    backButtonClicked: () -> Unit,
    buttonClicked: () -> Unit,
    contactSupportClicked: () -> Unit,
) {
    // The names differ between the two: isLoading goes to isDuplicateAccount, and
    // subTransferFailed to canRetryTransfer. showBackButton and backButtonClicked drive the
    // sign-in link, and buttonClicked drives the transfer. Each recomposition builds a new card
    // before Content draws it.
    AccountSwitchCard(
        isDuplicateAccount = isLoading,
        message = title,
        canTransfer = showTransferButton,
        canRetryTransfer = subTransferFailed,
        onTransferClick = buttonClicked,
        showSignIn = showBackButton,
        onSignInClick = backButtonClicked,
        showContactSupport = showContactSupport,
        onContactClick = contactSupportClicked,
    ).Content()
}
