/*
 * Draws a filled circle in a fixed purple that fills the draw area, passed to a Canvas as its
 * onDraw.
 */
package app.dialogs

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope

internal class DecorationPainter : (DrawScope) -> Unit {
    override fun invoke(scope: DrawScope) {
        with(scope) {
            drawCircle(color = Color(0xFF8D6DEA))
        }
    }
}
