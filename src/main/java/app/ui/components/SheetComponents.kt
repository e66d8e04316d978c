package app.ui.components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * The error bottom sheet: ErrorRetryContent (the message and a retry button) in a modal sheet.
 * Dismissing the sheet calls errorSheetOnDismiss; the button calls errorSheetOnButtonClick.
 * ButtonRowContent is this composable's restart lambda.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun showErrorSheet(
    isVisible: Boolean,
    errorSheetTitle: String,
    errorSheetOnDismiss: () -> Unit,
    errorSheetOnButtonClick: () -> Unit,
) {
    if (isVisible) {
        ModalBottomSheet(onDismissRequest = errorSheetOnDismiss) {
            Column(modifier = Modifier.padding(start = 20.dp, end = 20.dp, bottom = 30.dp)) {
                ErrorRetryContent(errorSheetTitle, errorSheetOnButtonClick)()
            }
        }
    }
}
