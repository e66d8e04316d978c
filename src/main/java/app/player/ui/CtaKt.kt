/*
 * Draws a full-width call-to-action banner on a solid ctaColor background, with two right-aligned
 * headline lines above an outline capsule button. Everything is placed inside Kite after
 * InitKiteTheme is called. The only thing sent back to the caller is onCTAClick, fired from the
 * button.
 */
package app.player.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

/**
 * Packed ARGB value; the leading FF byte makes the banner background fully opaque.
 */
val ctaColor = Color(0xFF8D6DEA)

@Composable
fun CtaBanner(
    msg1: String?,
    msg2: String?,
    caption: String?,
    onCTAClick: () -> Unit,
) {
    // Runs ahead of the Kite block on each recomposition of CtaBanner.
    InitKiteTheme()
    Kite {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(ctaColor)
                .padding(bottom = 10.dp),
            ) {
            // Alignment.End pushes the button to the right edge. The text paddings add to this
            // column's own, so the first line sits 24dp from the end (12 + 12) and 30dp below the
            // banner top (15 + 15).
            Column(
                modifier = Modifier
                    .padding(end = 12.dp, top = 15.dp)
                    .fillMaxWidth(),
                horizontalAlignment = Alignment.End,
            ) {
                KiteText(
                    modifier = Modifier
                        .padding(end = 12.dp, top = 15.dp)
                        .fillMaxWidth(),
                    text = msg1,
                    textAlign = TextAlign.End,
                    style = KiteTextStyle.primaryHeadline3
                )
                // The second line adds only end padding, so it sits directly under msg1 and keeps
                // the same 24dp right inset.
                KiteText(
                    modifier = Modifier
                        .padding(end = 12.dp)
                        .fillMaxWidth(),
                    text = msg2,
                    textAlign = TextAlign.End,
                    style = KiteTextStyle.primaryHeadline3,
                )
                // The gap under the button comes from its 10dp top padding plus the outer column's
                // 10dp bottom padding.
                KiteButton(
                    modifier = Modifier.padding(top = 10.dp),
                    caption = caption,
                    backgroundColor = KiteColor.Primary.p9,
                    shape = KiteButtonShape.Capsule,
                    type = KiteButtonType.Outline,
                    onClick = {
                        onCTAClick()
                    },
                )
            }
        }
    }
}
