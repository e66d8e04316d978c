package app.ui.components

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.testTag
import theme.AppColors

/**
 * A dialog with an optional [title], a [message] and one button labelled [actionMessage]. The
 * button and a dismissal both call [onAction].
 */
@Composable
fun MessageDialog(
    title: String? = null,
    message: String,
    actionMessage: String,
    onAction: () -> Unit,
) {
    AlertDialog(
        onDismissRequest = onAction,
        confirmButton = {
            TextButton(onClick = onAction, modifier = androidx.compose.ui.Modifier.testTag("dialogAction")) {
                Text(text = actionMessage, color = AppColors.primary)
            }
        },
        title = title?.let { { Text(text = it, color = AppColors.textDark) } },
        text = { Text(text = message, color = AppColors.textDark) },
        containerColor = AppColors.dialogBackground,
    )
}
