// Adapter: d2.d_2 stands for androidx.compose.ui.graphics.drawscope.DrawScope; renamed members the
// callers use: Y0() = drawContext, DrawContext.a() = canvas, c() = size as its packed value (width's
// float bits high, height's low).
package d2

import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.drawscope.DrawContext
import androidx.compose.ui.graphics.drawscope.DrawScope

typealias d_2 = DrawScope

fun DrawScope.Y0(): DrawContext = drawContext

fun DrawContext.a(): Canvas = canvas

fun DrawScope.c(): Long =
    (size.width.toRawBits().toLong() shl 32) or (size.height.toRawBits().toLong() and 0xFFFFFFFFL)
