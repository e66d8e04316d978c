/*
 * Renders the localized affirmative text for a dialog's confirm button.
 */
package app.dialogs

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.material3.Text
import androidx.compose.ui.res.stringResource
import com.jalromex.sleepstories.R

/**
 * It extends RowScope, so it can be passed as a Material button's content.
 */
@Composable
fun RowScope.ConfirmButtonContent() {
    Text(
        stringResource(R.string.dialog_yes),
    )
}
