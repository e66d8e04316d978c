/*
 * Builds the body of an end-of-demo card as a centered column: an optional image, title, banner,
 * description and action button, in that order. Each one is drawn only when its value is non-null.
 * ScreenSizes.isTablet() is read once per composition and sets the side padding, image width, font
 * size and the extra spacers that only tablets get. The button passes clicks to onButtonClick
 * through showActionButton, and a fixed 32 dp spacer follows the whole column in the caller's
 * ColumnScope.
 */
package app.dialogs

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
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
import app.util.ScreenSizes
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.jalromex.sleepstories.R

class EndOfDemoCardContent(
    private val imageUrl: String?,
    private val title: String?,
    private val bannerUrl: String?,
    private val description: String?,
    private val buttonText: String?,
    private val onButtonClick: () -> Unit,
) {
    @Composable
    fun ColumnScope.Content() {
        val isTablet = ScreenSizes.isTablet()
        // Side padding of 50 dp on tablets and 20 dp on phones narrows the width that every child
        // is centered within.
        val padding = if (isTablet) 50 else 20
        Column(
            modifier = Modifier.padding(start = padding.dp, end = padding.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            if (imageUrl != null) {
                if (isTablet) {
                    Spacer(modifier = Modifier.height(24.dp))
                }
                val bannerWidth = if (isTablet) 240 else 160
                // A fixed width with ContentScale.FillWidth lets the height follow the image's
                // aspect ratio. The same fallback drawable serves as placeholder and error, so a
                // slow load and a failed load look alike.
                AsyncImage(
                    model = ImageRequest.Builder(LocalContext.current)
                        .data(imageUrl)
                        .placeholder(R.drawable.onboarding_interest_fallback)
                        .error(R.drawable.onboarding_interest_fallback)
                        .build(),
                    contentDescription = "banner image",
                    modifier = Modifier.align(Alignment.CenterHorizontally).width(bannerWidth.dp),
                    contentScale = ContentScale.FillWidth,
                )
            }
            // A null title skips both the text and its tablet-only 30 dp spacer, so no empty gap
            // is left.
            title?.let { text ->
                if (isTablet) {
                    Spacer(modifier = Modifier.height(30.dp))
                }
                val fontSize = if (isTablet) 18 else 12
                Text(
                    text = text,
                    modifier = Modifier.fillMaxWidth(),
                    textAlign = TextAlign.Center,
                    style = TextStyle(
                        color = Color(0xFF010B3B),
                        fontSize = fontSize.sp,
                        fontFamily = FontFamily(Font(R.font.poppins_regular)),
                    ),
                )
            }
            // The banner gets no spacer above it, so on tablets it sits directly under the title,
            // unlike the image above.
            if (bannerUrl != null) {
                val bannerWidth = if (isTablet) 240 else 160
                AsyncImage(
                    model = ImageRequest.Builder(LocalContext.current)
                        .data(bannerUrl)
                        .placeholder(R.drawable.onboarding_interest_fallback)
                        .error(R.drawable.onboarding_interest_fallback)
                        .build(),
                    contentDescription = "banner image",
                    modifier = Modifier.align(Alignment.CenterHorizontally).width(bannerWidth.dp),
                    contentScale = ContentScale.FillWidth,
                )
            }
            description?.let { text ->
                if (isTablet) {
                    Spacer(modifier = Modifier.height(24.dp))
                }
                val fontSize = if (isTablet) 18 else 12
                // Without fillMaxWidth, a short description is centered by the column's alignment,
                // while TextAlign.Center centers the lines of a longer one.
                Text(
                    text = text,
                    textAlign = TextAlign.Center,
                    style = TextStyle(
                        color = Color(0xFF010B3B),
                        fontSize = fontSize.sp,
                        fontFamily = FontFamily(Font(R.font.poppins_regular)),
                    ),
                )
            }
            // This spacer is unconditional, so even a card whose fields are all null keeps 12 or
            // 32 dp of space where the button would sit.
            Spacer(modifier = Modifier.height(if (isTablet) 32.dp else 12.dp))
            buttonText?.let { text ->
                showActionButton(
                    onClick = { onButtonClick() },
                    text = text,
                    description = "okButton",
                    modifier = Modifier.align(Alignment.CenterHorizontally),
                    enabled = false,
                )
            }
        }
        // This spacer sits outside the padded column and adds 32 dp below the card on every screen
        // size.
        Spacer(modifier = Modifier.height(32.dp))
    }
}
