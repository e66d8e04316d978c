/*
 * Renders a centred popup body with an optional banner image, a numbered list of items and an
 * optional button that calls onOkClick. The expanded flag scales most sizes and gaps, for example
 * banner 240dp against 180dp, badge 44dp against 32dp and text 18sp against 12sp. Each list row
 * pairs a circle drawn by DecorationPainter, with the item's one-based number on top, and the
 * item's text beside it.
 */
package app.dialogs

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.jalromex.sleepstories.R

@Composable
fun ReusableDemoPopupContent(
    bannerImageUrl: String?,
    expanded: Boolean,
    buttonText: String?,
    items: List<String>,
    onOkClick: () -> Unit,
) {
    val context = LocalContext.current
    // Side inset for each list row; it is zero when compact, so rows then rely only on the outer
    // column's 28dp side padding.
    val subItemPadding = if (expanded) 80.dp else 0.dp
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 28.dp, end = 28.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The banner and its 12dp top spacer appear only when a URL is given; the fallback
        // drawable shows while loading and when loading fails.
        if (bannerImageUrl != null) {
            Spacer(modifier = Modifier.height(12.dp))
            AsyncImage(
                model = ImageRequest.Builder(context)
                    .data(bannerImageUrl)
                    .placeholder(R.drawable.onboarding_interest_fallback)
                    .error(R.drawable.onboarding_interest_fallback)
                    .build(),
                contentDescription = "banner image",
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .size(if (expanded) 240.dp else 180.dp),
                contentScale = ContentScale.Crop,
            )
        }
        // Gap before the list, 48dp expanded or 24dp compact, added whether or not a banner was
        // drawn.
        Spacer(modifier = Modifier.height(if (expanded) 48.dp else 24.dp))
        // The inner column wraps its content width and is centred, so rows of different lengths
        // stay left-aligned with one another as one centred block.
        Column(
            modifier = Modifier
                .wrapContentWidth()
                .align(Alignment.CenterHorizontally),
            horizontalAlignment = Alignment.Start,
        ) {
            // Badge numbers start at 1, so the item at index 0 shows "1" and index 2 shows "3"; an
            // empty list draws no rows and leaves only the spacers and button.
            items.forEachIndexed { index, item ->
                Row(
                    modifier = Modifier.padding(
                        start = subItemPadding,
                        end = subItemPadding,
                        bottom = if (expanded) 40.dp else 16.dp,
                    ),
                ) {
                    // Numbered circle badge
                    Box {
                        // remember keeps one DecorationPainter instance across recompositions, so
                        // the Canvas receives the same onDraw object each time.
                        Canvas(
                            modifier = Modifier.size(if (expanded) 44.dp else 32.dp),
                            onDraw = remember { DecorationPainter() },
                        )
                        Text(
                            text = (index + 1).toString(),
                            modifier = Modifier.align(Alignment.Center),
                            style = TextStyle(
                                color = Color.White,
                                fontSize = if (expanded) 18.sp else 12.sp,
                                fontFamily = FontFamily(Font(R.font.poppins_regular)),
                            ),
                        )
                    }
                    // The explicit color argument takes precedence over the white in the style, so
                    // item text is drawn in the dark colour.
                    Text(
                        text = item,
                        modifier = Modifier
                            .align(Alignment.CenterVertically)
                            .padding(start = 16.dp),
                        color = Color(0xFF010B3B),
                        textAlign = TextAlign.Start,
                        style = TextStyle(
                            color = Color.White,
                            fontSize = if (expanded) 18.sp else 12.sp,
                            fontFamily = FontFamily(Font(R.font.poppins_regular)),
                        ),
                    )
                }
            }
        }
        // Extra 32dp before the button only when expanded; compact mode goes straight from the
        // last row's 16dp bottom padding to the button.
        if (expanded) Spacer(modifier = Modifier.height(32.dp))
        // With a null buttonText no button is drawn, so onOkClick cannot be triggered from this
        // content.
        if (buttonText != null) {
            PopupButton(
                buttonText = buttonText,
                onClick = { onOkClick() },
                modifier = Modifier.align(Alignment.CenterHorizontally),
                testTag = "okButton",
                isLoading = false,
            )
        }
        // Bottom spacing is added in both modes, with or without the button.
        Spacer(modifier = Modifier.height(32.dp))
    }
}
