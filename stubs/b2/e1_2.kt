// Adapter: b2.e1_2 stands for androidx.compose.ui.graphics.ColorKt; colors come and go as their
// packed Long values.
package b2

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.luminance

object e1_2 {
    /** Color(argb: Int) */
    @JvmStatic
    fun b(argb: Int): Long = Color(argb).value.toLong()

    /** Color(argb: Long) */
    @JvmStatic
    fun c(argb: Long): Long = Color(argb).value.toLong()

    /** luminance() */
    @JvmStatic
    fun h(color: Long): Float = Color(color.toULong()).luminance()
}
