// Adapter: b2.v0_2 stands for androidx.compose.ui.graphics.Brush; `a_2` is its companion.
package b2

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color

object v0_2 {
    object a_2 {
        /** verticalGradient(colors), the other parameters at their defaults (mask 14) */
        @JvmStatic
        fun b(mask: Int, colors: List<Color>): Brush = Brush.verticalGradient(colors)
    }
}
