package app.ui.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.jalromex.sleepstories.ui.parentalgate.ParentalGateScreen

/**
 * The parental gate as a dialog over the current screen, shown while [visible]: the grown-up's
 * answer goes to [onSubmitted] (the caller checks it), closing or dismissing calls [onDismiss].
 * The gate takes [widthFraction] of the window width.
 */
@Composable
fun parentalGateDialog(
    modifier: Modifier = Modifier,
    visible: Boolean,
    widthFraction: Float = 1f,
    onSubmitted: (String) -> Unit,
    onDismiss: () -> Unit,
) {
    if (visible) {
        Dialog(
            onDismissRequest = onDismiss,
            properties = DialogProperties(usePlatformDefaultWidth = false),
        ) {
            Box(modifier = modifier.fillMaxWidth(widthFraction).fillMaxHeight()) {
                ParentalGateScreen(onSubmitted, onDismiss)
            }
        }
    }
}

/** The same, as the onboarding profile screen calls it. */
@Composable
fun ParentalGateDialog(show: Boolean, onSuccess: (String) -> Unit, onDismiss: () -> Unit) =
    parentalGateDialog(visible = show, onSubmitted = onSuccess, onDismiss = onDismiss)
