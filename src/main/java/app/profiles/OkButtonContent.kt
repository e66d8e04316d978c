/*
 * Supplies the OK label as a row-scoped button body, with the same content as
 * dialogOkButtonContent.
 */
package app.profiles

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.jalromex.sleepstories.R

internal val okButtonContent: @Composable RowScope.() -> Unit = {
  Text(stringResource(R.string.dialog_ok))
}
