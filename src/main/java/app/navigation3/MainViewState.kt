/*
 * Main screen state; showDialog copies it to set the account-linked dialog text.
 */
package app.navigation3

data class MainViewState(
    val showAccountLinkedDialog: String? = null,
    val showLoginScreenWithEmail: String? = null,
    val showContactUsScreen: String? = null,
)
