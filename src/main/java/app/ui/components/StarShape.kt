/*
 * A Shape whose outline is a rounded, slightly uneven quadrilateral made of cubic curves. The
 * curves are set on a 505 by 294 grid and stretched to whatever size Compose asks for. Layout
 * direction and density are ignored, so right-to-left layouts get the same outline.
 */
package app.ui.components

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

class StarShape : Shape {
    override fun createOutline(
        size: Size,
        layoutDirection: LayoutDirection,
        density: Density,
    ): Outline = Outline.Generic(
        run {
            val builder = Path()

            // Scale factors from the 505 x 294 design grid to the given size
            val scaleX: Float
            val scaleY: Float
            val designWidth = 505
            // Example with width 1010px: 1010 / 505 gives 2, at any density.
            scaleX = size.width / designWidth

            val designHeight = 294
            // Height scales separately from width. A 505 x 588 size doubles only the heights, so
            // the outline stretches rather than keeping its proportions.
            scaleY = size.height / designHeight

            // The curves run clockwise on screen from the upper-left point: top, right side,
            // bottom, left side. Control points outside the grid, such as -19, 513, 518 and -15,
            // bow the edges outward.
            builder.moveTo(scaleX * 36, scaleY * 43)
            builder.cubicTo(
                scaleX * 81, scaleY * 22,
                scaleX * 441, scaleY * -19,
                scaleX * 477, scaleY * 10)
            builder.cubicTo(
                scaleX * 513, scaleY * 39,
                scaleX * 518, scaleY * 242,
                scaleX * 471, scaleY * 272)
            builder.cubicTo(
                scaleX * 424, scaleY * 301,
                scaleX * 87, scaleY * 302,
                scaleX * 36, scaleY * 272)
            builder.cubicTo(
                scaleX * -15, scaleY * 241,
                scaleX * -9, scaleY * 63,
                scaleX * 36, scaleY * 43)
            builder.cubicTo(
                scaleX * 36, scaleY * 43,
                scaleX * 36, scaleY * 43,
                scaleX * 36, scaleY * 43)
            builder.close()
            builder
        }
    )
}
