// Adapter: y.v_2 stands for androidx.compose.foundation.BorderKt; the width comes as a Dp value and
// the color as its packed Long value.
package y

import androidx.compose.foundation.border
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp

object v_2 {
    /** border(width, color, shape) */
    @JvmStatic
    fun a(modifier: Modifier, width: Float, color: Long, shape: Shape): Modifier =
        modifier.border(Dp(width), Color(color.toULong()), shape)
}
