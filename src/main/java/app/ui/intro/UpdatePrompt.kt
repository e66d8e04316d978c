/*
 * Shows an update dialog whose title and text come from helper objects and whose confirm button
 * calls onUpdate.
 */
package app.ui.intro

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember

@Composable
fun UpdatePrompt(onUpdate: () -> Unit) {
    // showPrompt starts true and is never set false here, so the dialog shows while this
    // composable stays composed.
    val showPrompt = remember { mutableStateOf(true) }
    if (showPrompt.value) {
        // onDismissRequest is empty, so back presses and outside taps leave the dialog open.
        AlertDialog(
            onDismissRequest = {},
            confirmButton = {
                TextButton(onClick = onUpdate) {
                    UpdateButtonContent()
                }
            },
            title = { VersionAlertOrBedtimeSource.versionTitle() },
            text = { ProfilesModuleFactory.versionDescription() }
        )
    }
}
