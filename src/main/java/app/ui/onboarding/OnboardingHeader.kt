/*
 * Composable header row for onboarding screens with three children: the action button bar wired to
 * onBackClicked, the title, and either a step counter or a fixed spacer. SpaceBetween spreads the
 * three across the full width, vertically centred.
 */
package app.ui.onboarding

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.fromHtml
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.ui.components.ActionButtonBar
import app.ui.theme.colorPrimary

@Composable
fun OnboardingHeader(
    modifier: Modifier,
    title: String,
    step: Int,
    showStepCount: Boolean,
    onBackClicked: () -> Unit
) {
    Row(
        modifier = modifier
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        ActionButtonBar(Modifier, onBackClicked)
        Text(
            text = title,
            color = colorPrimary,
            overflow = TextOverflow.Ellipsis,
            style = MaterialTheme.typography.body1
        )
        // The total is fixed at three and step is inserted as given, so a step of 4 renders as "4
        // of 3"; fromHtml turns the bold tags into styled spans.
        if (showStepCount) {
            Text(
                modifier = Modifier.wrapContentSize(),
                text = AnnotatedString.fromHtml(
                    "<b>$step</b> of <b>3</b>"
                ),
                color = colorPrimary,
                maxLines = 1
            )
        } else {
            // The 36 dp spacer keeps a third child in the row, so the title stays between the two
            // ends when no counter is shown.
            Spacer(
                modifier = Modifier.size(36.dp)
            )
        }
    }
}
