/*
 * Draws a full-width tappable button for creating a custom playlist. It is a 60dp-high box,
 * clipped to the file-level rounded shape and filled with a two-color linear gradient, holding an
 * add icon followed by a bold label in a row. The caller's modifier is applied first, then a test
 * tag and the click handler, so taps anywhere on the column trigger onClick.
 */
package app.ui.tracks

import android.graphics.Color as AndroidColor
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.ui.compose.AppColors
import app.ui.compose.AppTypography
import com.jalromex.sleepstories.R

@Composable
fun createPlaylistButton(modifier: Modifier = Modifier, onClick: () -> Unit) {
    // The test tag and clickable are chained after the caller's modifier, so any padding or size
    // the caller supplies is part of the tappable area.
    Column(
        modifier = modifier
            .testTag("createPlaylistButton")
            .clickable(onClick = onClick),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Clip comes before background so the gradient is painted inside the rounded corners;
        // swapping them would paint square corners. Without explicit start and end offsets, the
        // gradient runs from the box's top-left to its bottom-right.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(60.dp)
                .clip(buttonShape)
                .background(
                    Brush.linearGradient(
                        colors = listOf(
                            Color(AndroidColor.parseColor("#ff31c6b9")),
                            Color(AndroidColor.parseColor("#ff04a4d0"))
                        )
                    )
                ),
            contentAlignment = Alignment.TopStart
        ) {
            // align(Alignment.Center) centers the row vertically within the 60dp box, overriding
            // the box's TopStart content alignment for this child.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .align(Alignment.Center),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // A null content description makes accessibility services skip the icon, leaving
                // the label to describe the button.
                Image(
                    painter = painterResource(id = R.drawable.ic_add_to_playlist_new),
                    contentDescription = null,
                    modifier = Modifier
                        .padding(start = 16.dp),
                    alignment = Alignment.Center
                )
                // fillMaxWidth with left alignment keeps the label directly after the icon. The
                // 3dp bottom padding lifts the text slightly above true vertical center.
                Text(
                    text = stringResource(id = R.string.create_a_custom_playlist),
                    modifier = Modifier
                        .padding(start = 20.dp, end = 16.dp, bottom = 3.dp)
                        .fillMaxWidth(),
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Left,
                    style = AppTypography.typography.button,
                    color = AppColors.primaryText
                )
            }
        }
    }
}

// Corner radius given in percent of the shape size.
private val buttonShape = RoundedCornerShape(11)
