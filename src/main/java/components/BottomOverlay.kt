package components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.theme.GradientEndColor

/**
 * A 64dp strip that fades the content under it into the bottom colour of the screen gradient, drawn
 * over the end of a list.
 */
@Composable
fun BottomOverlay(modifier: Modifier = Modifier) {
    Box(
        modifier = modifier
            .fillMaxWidth()
            .height(64.dp)
            .background(Brush.verticalGradient(listOf(Color.Transparent, GradientEndColor))),
    )
}
