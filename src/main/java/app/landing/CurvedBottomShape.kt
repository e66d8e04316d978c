/*
 * Builds a closed outline for a rounded, slightly bulging card drawn on a 202 by 75 design grid
 * and stretched to whatever size Compose lays out. createOutline turns each grid point into pixels
 * by multiplying it by two per-axis ratios. It then traces four cubic curves clockwise from the
 * upper-left corner, along the top, right, bottom and left edges, back to the start.
 */
package app.landing

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp

class CurvedBottomShape : Shape {
    @Suppress("MagicNumber")
    override fun createOutline(size: Size, layoutDirection: LayoutDirection, density: Density): Outline {
        // The density factors cancel, so ratioWidth is size.width / 202 pixels per grid unit. For
        // a box 404 px wide it is 2, which puts the start point at x = 28.
        val ratioWidth = (size.width / with(density) { 202.dp.toPx() }) * density.density
        // Likewise, ratioHeight is size.height / 75. Control points at -5 and 77 fall outside
        // 0..75, so the curves can bow a few units past the layout bounds.
        val ratioHeight = (size.height / with(density) { 75.dp.toPx() }) * density.density
        return Outline.Generic(
            Path().also {
                it.moveTo(14 * ratioWidth, 11 * ratioHeight) // A
                it.cubicTo( // B,C,D,E
                    32 * ratioWidth,
                    6 * ratioHeight,
                    176 * ratioWidth,
                    -5 * ratioHeight,
                    191 * ratioWidth,
                    3 * ratioHeight,
                )
                it.cubicTo( // F,G,H,I
                    205 * ratioWidth,
                    10 * ratioHeight,
                    207 * ratioWidth,
                    62 * ratioHeight,
                    188 * ratioWidth,
                    69 * ratioHeight,
                )
                it.cubicTo( // J,K,L,M
                    170 * ratioWidth,
                    77 * ratioHeight,
                    35 * ratioWidth,
                    77 * ratioHeight,
                    14 * ratioWidth,
                    69 * ratioHeight,
                )
                it.cubicTo( // N,O,P,Q
                    -6 * ratioWidth,
                    62 * ratioHeight,
                    -4 * ratioWidth,
                    16 * ratioHeight,
                    14 * ratioWidth,
                    11 * ratioHeight,
                )
                it.cubicTo(
                    14 * ratioWidth,
                    11 * ratioHeight,
                    14 * ratioWidth,
                    11 * ratioHeight,
                    14 * ratioWidth,
                    11 * ratioHeight,
                )
                it.close()
            },
        )
    }
}
