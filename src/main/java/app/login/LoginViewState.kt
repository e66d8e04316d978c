/*
 * Immutable snapshot of the login form and its flags, replaced through copy in LoginViewModel's
 * state flow. A null showErrorToast means no error toast is pending.
 */
package app.login

data class LoginViewState(
    val email: String = "",
    val password: String = "",
    val isLoading: Boolean = false,
    val enableLoginButton: Boolean = false,
    val showSignUpButton: Boolean = false,
    val showErrorToast: String? = null,
    val showAccountNotFoundToast: Boolean = false,
    val showIncorrectPasswordToast: Boolean = false,
    val showParentalError: Boolean = false,
    val showParentalGate: Boolean = false
)
