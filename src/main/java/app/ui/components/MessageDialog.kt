package app.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer

/**
 * A dialog with an optional [title], a [message] and one button labelled [actionMessage] that
 * calls [onAction]: the confirmation dialog of ErrorDialogs.kt (showConfirmationDialog), under the
 * name its callers use. A missing title is passed as defaulted.
 */
@Composable
fun MessageDialog(
    title: String? = null,
    message: String,
    actionMessage: String,
    onAction: () -> Unit,
) {
    showConfirmationDialog(title, message, actionMessage, onAction, currentComposer, 0, if (title == null) 1 else 0)
}
