package app.ui.dialog

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import com.jalromex.sleepstories.R

/**
 * Asks whether to leave the app. Continue reports true to onResult, Cancel false; a tap outside
 * calls onDismiss. Nothing shows while [visible] is false.
 */
@Composable
fun ConfirmDialog(visible: Boolean, horizontalPadding: Dp, onResult: (Boolean) -> Unit, onDismiss: () -> Unit) {
    if (!visible) return
    AlertDialog(
        onDismissRequest = onDismiss,
        modifier = Modifier.padding(horizontal = horizontalPadding),
        text = { Text(stringResource(R.string.referral_leave_message)) },
        confirmButton = {
            TextButton(onClick = { onResult(true) }) { Text(stringResource(R.string.referral_leave_continue)) }
        },
        dismissButton = {
            TextButton(onClick = { onResult(false) }) { Text(stringResource(R.string.cancel)) }
        }
    )
}
