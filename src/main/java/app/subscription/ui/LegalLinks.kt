/*
 * Draws a bottom panel holding a disclaimer line above a row of three underlined tappable labels
 * (terms, privacy and restoring a purchase), with separator text between them. The composable
 * keeps no state: each label only forwards its tap to the matching callback, so the caller decides
 * what each tap opens. The panel has a white fill with only its top corners rounded and a drop
 * shadow, and its column centres both children with 16dp between them.
 */
package app.subscription.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import com.jalromex.sleepstories.R

/**
 * Colour shared by the three link labels and both separators; it is public, so other code in the
 * package can use the same shade.
 */
val linkColor = Color(0xFF010B3B)

@Composable
fun LegalLinks(
    onTermsClicked: () -> Unit,
    onPrivacyClicked: () -> Unit,
    onRestoreClicked: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val typography = MaterialTheme.typography
    // Modifier order matters here: the shadow comes before the white background and has clipping
    // off, so it spreads outside the rounded top. navigationBarsPadding comes after the
    // background, so the white fill extends behind the system navigation bar while the text sits
    // above it.
    Column(
        modifier = modifier
            .width(532.dp)
            .shadow(
                elevation = 12.dp,
                shape = RoundedCornerShape(topStart = 20.dp, topEnd = 20.dp),
                clip = false
            )
            .background(Color.White, RoundedCornerShape(topStart = 20.dp, topEnd = 20.dp))
            .navigationBarsPadding()
            .padding(vertical = 20.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = stringResource(R.string.onesub_disclaimer),
            style = typography.bodyMedium
        )
        // No arrangement is given, so the five texts sit side by side at their natural widths and
        // the parent column centres the row as a whole.
        Row {
            // clickable covers only this text's own bounds, so the separators beside it do not
            // respond to taps.
            Text(
                text = stringResource(R.string.terms_word),
                modifier = Modifier
                    .clickable { onTermsClicked() },
                style = typography.bodyLarge,
                textDecoration = TextDecoration.Underline,
                textAlign = TextAlign.Center,
                color = linkColor
            )
            Text(
                text = stringResource(id = R.string.terms_separator),
                modifier = Modifier.padding(start = 10.dp, end = 10.dp),
                color = linkColor,
                textAlign = TextAlign.Center,
                style = typography.bodyLarge
            )
            Text(
                text = stringResource(R.string.privacy_word),
                modifier = Modifier
                    .clickable { onPrivacyClicked() },
                style = typography.bodyLarge,
                textDecoration = TextDecoration.Underline,
                textAlign = TextAlign.Center,
                color = linkColor
            )
            Text(
                text = stringResource(id = R.string.terms_separator),
                modifier = Modifier.padding(start = 10.dp, end = 10.dp),
                color = linkColor,
                textAlign = TextAlign.Center,
                style = typography.bodyLarge
            )
            Text(
                text = stringResource(R.string.restore_purchase),
                modifier = Modifier.clickable { onRestoreClicked() },
                style = typography.bodyLarge,
                textDecoration = TextDecoration.Underline,
                textAlign = TextAlign.Center,
                color = linkColor
            )
        }
    }
}
