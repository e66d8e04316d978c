package modifiers

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.drawOutline
import androidx.compose.ui.graphics.drawscope.translate
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * A hard shadow: [shape] filled with [color] behind the element, grown by [spread] dp on each side
 * and moved by [offsetX], [offsetY].
 */
fun Modifier.offsetShadow(shape: Shape, color: Color, spread: Int, offsetX: Dp, offsetY: Dp): Modifier =
    drawBehind {
        val grow = spread.dp.toPx()
        val outline = shape.createOutline(Size(size.width + 2 * grow, size.height + 2 * grow), layoutDirection, this)
        translate(offsetX.toPx() - grow, offsetY.toPx() - grow) {
            drawOutline(outline, color)
        }
    }
