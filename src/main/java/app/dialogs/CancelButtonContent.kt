/*
 * Renders the localized cancel text for a dialog's dismiss button.
 */
package app.dialogs

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.material3.Text
import androidx.compose.ui.res.stringResource
import com.jalromex.sleepstories.R

/**
 * The RowScope receiver lets it sit directly inside a Material button's content lambda.
 */
@Composable
fun RowScope.CancelButtonContent() {
    Text(
        stringResource(R.string.dialog_cancel),
    )
}
