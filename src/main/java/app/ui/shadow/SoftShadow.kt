package app.ui.shadow

import android.graphics.BlurMaskFilter
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.drawOutline
import androidx.compose.ui.graphics.drawscope.drawIntoCanvas
import androidx.compose.ui.unit.Dp

/** A drop shadow: how far it is moved from the element, how much it is blurred, and its colour. */
data class ShadowSpec(val offsetX: Dp, val offsetY: Dp, val blurRadius: Dp, val color: Color)

/** Draws [shape] in the shadow colour behind the content, moved by the offset and blurred by the radius. */
fun Modifier.softShadow(spec: ShadowSpec, shape: Shape): Modifier = drawBehind {
    val outline = shape.createOutline(size, layoutDirection, this)
    val paint = Paint()
    paint.color = spec.color
    paint.asFrameworkPaint().maskFilter = BlurMaskFilter(spec.blurRadius.toPx(), BlurMaskFilter.Blur.NORMAL)
    drawIntoCanvas { canvas ->
        canvas.save()
        canvas.translate(spec.offsetX.toPx(), spec.offsetY.toPx())
        canvas.drawOutline(outline, paint)
        canvas.restore()
    }
}
