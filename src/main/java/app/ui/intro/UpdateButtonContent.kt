/*
 * Shows the localized update label uppercased at 14sp; Locale.UK keeps the case mapping
 * independent of the device locale.
 */
package app.ui.intro

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.sp
import com.jalromex.sleepstories.R
import java.util.Locale

@Composable
fun UpdateButtonContent() {
    Text(text = stringResource(id = R.string.update).uppercase(Locale.UK), fontSize = 14.sp)
}
