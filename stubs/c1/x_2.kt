// Adapter: c1.x_2 stands for androidx.compose.material3.ButtonDefaults: `a` is ContentPadding,
// `c` and `d` MinWidth and MinHeight (raw Dp values), and `a(...)` is buttonColors, which its callers
// call with the Composer and a default mask numbering buttonColors' parameters (containerColor 0,
// contentColor 1, disabledContainerColor 2, disabledContentColor 3); they leave out contentColor
// (always at its default) and pass colors as packed Long values.
package c1

import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.graphics.Color

object x_2 {
    @JvmField val a: PaddingValues = ButtonDefaults.ContentPadding

    @JvmField val c: Float = ButtonDefaults.MinWidth.value

    @JvmField val d: Float = ButtonDefaults.MinHeight.value

    /** buttonColors(containerColor, disabledContainerColor, disabledContentColor) */
    @JvmStatic
    fun a(containerColor: Long, disabledContainerColor: Long, disabledContentColor: Long, composer: Composer, defaults: Int): ButtonColors {
        fun color(bit: Int, value: Long) = if (defaults and (1 shl bit) == 0) Color(value.toULong()) else Color.Unspecified
        var colors: ButtonColors? = null
        runIn(composer) {
            colors = ButtonDefaults.buttonColors(
                containerColor = color(0, containerColor),
                disabledContainerColor = color(2, disabledContainerColor),
                disabledContentColor = color(3, disabledContentColor),
            )
        }
        return colors!!
    }

    /**
     * Runs [content] in the caller's composition with the Composer the caller passed: the callers
     * hold no composable scope of their own, so the content goes in as the composable lambda it
     * compiles to.
     */
    private fun runIn(composer: Composer, content: @Composable () -> Unit) {
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit).invoke(composer, 0)
    }
}
