/*
 * Builds column content for an error state: an information icon next to the label, a 30 dp gap,
 * then a primary retry button aligned to the start that calls onRetry.
 */
package app.ui.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.jalromex.sleepstories.R

/**
 * Returns a ColumnScope lambda because the button's align(Alignment.Start) needs a column scope.
 * The button has the test tag buttonRetry so UI tests can find it.
 */
fun ErrorRetryContent(
    label: String,
    onRetry: () -> Unit,
): @Composable ColumnScope.() -> Unit = {
    Row(
        modifier = Modifier
            .fillMaxWidth()
    ) {

        Image(
            modifier = Modifier
                .size(32.dp)
                .padding(0.dp),
            painter = painterResource(id = R.drawable.ic_infomation),
            contentDescription = "icon_information"
        )
        // The 16 dp start padding puts space between the icon and the label.
        Text(
            text = label,
            modifier = Modifier
                .padding(start = 16.dp),
            style = MaterialTheme.typography.labelLarge,
            textAlign = TextAlign.Start,
        )
    }
    Spacer(modifier = Modifier.height(30.dp))
    AppButton(
        modifier = Modifier.align(Alignment.Start),
        style = ButtonStyle.PRIMARY,
        text = stringResource(id = R.string.try_again),
        onClick = onRetry,
        testTag = "buttonRetry"
    )
}
