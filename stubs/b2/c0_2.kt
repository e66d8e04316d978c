// Adapter: b2.c0_2 stands for androidx.compose.ui.graphics.AndroidCanvas_androidKt: a(canvas) is
// canvas.nativeCanvas, the android.graphics.Canvas behind a Compose Canvas.
package b2

import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.nativeCanvas

object c0_2 {
    @JvmStatic
    fun a(canvas: Canvas): android.graphics.Canvas = canvas.nativeCanvas
}
