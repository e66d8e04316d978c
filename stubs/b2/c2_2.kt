// Adapter: b2.c2_2 stands for androidx.compose.ui.graphics.RectangleShapeKt.
package b2

import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape

object c2_2 {
    /** RectangleShape */
    @JvmField
    val a: Shape = RectangleShape
}
