/*
 * Holds an error message, a retry-button flag and an optional click listener.
 */
package ui.viewmodel

data class ErrorViewViewModel(
    val errorText: String,
    val showRetryButton: Boolean,
    val listener: ButtonClickListener?
)
