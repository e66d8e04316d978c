/*
 * Gives any modifier a card look by drawing a shadow behind the content, shaped with 20 dp rounded
 * top corners and coloured black at 20 percent alpha.
 */
package app.ui.components

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import effects.ShadowPainter

val Modifier.withCardStyle: Modifier
    get() {
        val shape = RoundedCornerShape(topStart = 20.dp, topEnd = 20.dp)
        val shadowColor = Color.Black.copy(alpha = 0.2f)
        return drawBehind(ShadowPainter(0.dp, shape, shadowColor, 20.dp, 0.dp, 0.dp))
    }
