/*
 * Draws the end-of-demo header panel centered in a BoxWithConstraints. The panel is a rounded,
 * colored box with a scroll-down button hanging off its top-end corner, an optional back icon, an
 * optional centered title, and a vertically scrolling area filled by the caller's buttonBar. The
 * compact flag picks every size and padding pair, and the panel height comes from the available
 * maxHeight. Clicks are only forwarded: the scroll-down button calls onClick and the back icon
 * calls onIconClick.
 */
package app.dialogs

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.components.ScrollDownButton
import app.theme.AppFonts
import com.jalromex.sleepstories.R

class EndOfDemoHeader(
    private val compact: Boolean,
    private val onClick: () -> Unit,
    private val showIcon: Boolean?,
    private val onIconClick: () -> Unit,
    private val text: String?,
    private val buttonBar: @Composable ColumnScope.() -> Unit,
) {
    @Composable
    fun BoxWithConstraintsScope.Content() {

        val videoWidth = maxHeight.value
        val horizontalPadding = if (compact) 340 else 140
        val visibilityFlag = if (compact) 48 else 28
        // The panel height is maxHeight minus 340 dp when compact or 140 dp otherwise, so a
        // maxHeight of 800 gives 460 or 660 dp. The width is fixed at 450 dp.
        val radius = videoWidth - horizontalPadding
        val modifier = Modifier.fillMaxWidth()
        val dpValue = if (compact) 48 else 32

        Box(
            modifier = Modifier.align(Alignment.Center).size(450.dp, radius.dp),
        ) {
            // Padding of 48 or 28 dp is applied before the background, so the colored shape is
            // inset from the 450 dp outer box instead of filling it.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(start = visibilityFlag.dp, end = visibilityFlag.dp)
                    .background(Color(0xFFB3A8FB), RoundedCornerShape(11))
                    .align(Alignment.Center),
            ) {
                // Offsetting 12 dp right and 12 dp up from TopEnd pushes the button partly past
                // the rounded corner, and Box does not clip its children by default.
                ScrollDownButton(
                    modifier = Modifier.align(Alignment.TopEnd).offset(12.dp, (-12).dp),
                    onClick = onClick,
                    size = dpValue.dp,
                )

                Column(modifier = modifier) {
                    // showIcon is nullable, and null behaves like false, so no back icon is drawn.
                    if (showIcon == true) {
                        val baseText = if (compact) 48 else 20
                        Image(
                            painter = painterResource(R.drawable.ic_backwards),
                            contentDescription = "image description",
                            modifier = Modifier
                                .padding(start = baseText.dp, top = baseText.dp)
                                .clickable { onIconClick() },
                            contentScale = ContentScale.None,
                        )
                    }

                    if (text != null) {
                        val heightContribution = if (compact) 57 else 16
                        // The title sits closer to the top when the back icon is shown above it
                        val topPadding =
                            if (showIcon == true) {
                                // Compact headers use 32 dp here against 88 dp without the icon,
                                // and regular ones use 12 dp against 28 dp.
                                if (compact) 32 else 12
                            } else {
                                if (compact) 88 else 28
                            }
                        Text(
                            text = text,
                            modifier = Modifier
                                .align(Alignment.CenterHorizontally)
                                .padding(
                                    start = heightContribution.dp,
                                    top = topPadding.dp,
                                    end = heightContribution.dp,
                                ),
                            color = Color(0xFF010B3B),
                            textAlign = TextAlign.Center,
                            style = TextStyle(
                                fontSize = if (compact) 32.sp else 20.sp,
                                fontWeight = FontWeight.Bold,
                                fontFamily = AppFonts.heading,
                            ),
                        )
                        // The 16 dp gap exists only when text is non-null, so without a title the
                        // button bar starts right under the icon or at the panel top.
                        Spacer(modifier = Modifier.height(16.dp))
                    }

                    // A separate scrolling column lets a long buttonBar scroll inside the
                    // fixed-height panel while the icon and title stay in place.
                    Column(
                        modifier = Modifier.verticalScroll(rememberScrollState()),
                    ) { buttonBar() }
                }
            }
        }
    }
}
