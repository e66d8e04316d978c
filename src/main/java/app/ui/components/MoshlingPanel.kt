/*
 * Shows a moshling image perched over a white card, with the caller's indicator content below it.
 * An outer full-screen box takes taps and forwards them, throttled, to onClick, so taps anywhere
 * not consumed by the indicator content trigger it. MoshlingPanelDimensions supplies the card
 * width fraction, moshling size and offset, and horizontal padding; the same moshlingOffset both
 * pushes the card down and lifts the image, which keeps the two in step when it changes.
 */
package app.ui.components

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import app.throttle.throttledClickable

internal class MoshlingPanel(
    private val onClick: () -> Unit,
    private val dimensions: MoshlingPanelDimensions,
    private val painter: Painter?,
    private val indicator: @Composable ColumnScope.() -> Unit,
) {
    @Composable
    operator fun invoke(scope: AnimatedVisibilityScope) {
        Box(modifier = Modifier.fillMaxSize().throttledClickable(onClick = { onClick() })) {
            // Padding comes before background, so the white card starts moshlingOffset below the
            // box top, leaving a gap for the raised image; the corner percentages are of the
            // card's smaller side.
            Box(
                modifier = Modifier
                    .fillMaxWidth(dimensions.widthFraction)
                    .padding(top = dimensions.moshlingOffset)
                    .background(
                        Color.White,
                        RoundedCornerShape(
                            topStartPercent = 20,
                            topEndPercent = 20,
                            bottomEndPercent = 0,
                            bottomStartPercent = 0,
                        ),
                    )
                    .align(Alignment.BottomCenter),
            ) {
                if (painter != null) {
                    // scale(2.0f) doubles the drawn image around its centre without changing its
                    // layout size, so it spills past moshlingSize, and the negative offset lifts
                    // it by moshlingOffset into the gap above the card.
                    Image(
                        painter = painter,
                        contentDescription = "moshling",
                        modifier = Modifier
                            .size(dimensions.moshlingSize)
                            .scale(2.0f)
                            .align(Alignment.TopCenter)
                            .offset(y = -dimensions.moshlingOffset),
                        contentScale = ContentScale.FillWidth,
                    )
                }
                // The top padding of moshlingOffset plus 30dp puts the indicator content below the
                // image, and navigationBarsPadding keeps it clear of the system navigation bar.
                Column(
                    modifier = Modifier
                        .fillMaxWidth(1f)
                        .padding(top = dimensions.moshlingOffset + 30.dp)
                        .navigationBarsPadding()
                        .padding(horizontal = dimensions.horizontalPadding),
                ) {
                    indicator()
                }
            }
        }
    }
}
