package components

import androidx.compose.runtime.Composable
import app.ui.components.parentalGateDialog

// The parental gate dialog (app.ui.components.parentalGateDialog) under the names the settings
// and login screens call it by.

/** As the settings screen calls it: [onFailed] runs when the gate is closed unanswered. */
@Composable
fun ParentalGateDialog(isVisible: Boolean, onSubmittedValue: (String) -> Unit, onFailed: () -> Unit) =
    parentalGateDialog(visible = isVisible, onSubmitted = onSubmittedValue, onDismiss = onFailed)

/** As the login screen calls it. */
@Composable
@JvmName("ParentalGateDialogOnDismiss")
fun ParentalGateDialog(enabled: Boolean, onParentSuccess: (String) -> Unit, onDismiss: (() -> Unit)?) =
    parentalGateDialog(visible = enabled, onSubmitted = onParentSuccess, onDismiss = { onDismiss?.invoke() })

/** As the profiles screen calls it. */
@Composable
fun ParentalGate(visible: Boolean, onSubmit: (String) -> Unit, onDismiss: () -> Unit) =
    parentalGateDialog(visible = visible, onSubmitted = onSubmit, onDismiss = onDismiss)
