// Adapter: layout.f2_2 stands for androidx.compose.foundation.layout.OffsetKt. Offsets come as plain
// floats (Dp values).
package layout

import androidx.compose.foundation.layout.offset
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset

object f2_2 {
    /** offset { density -> IntOffset } */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun b(modifier: Modifier, offset: Function1<*, *>): Modifier = modifier.offset(offset as Density.() -> IntOffset)

    /** offset(x, y) */
    @JvmStatic
    fun c(modifier: Modifier, x: Float, y: Float): Modifier = modifier.offset(Dp(x), Dp(y))

    /** offset(x, y) with the caller's default mask */
    @JvmStatic
    fun d(modifier: Modifier, x: Float, y: Float, mask: Int): Modifier = modifier.offset(
        if (mask and 1 != 0) Dp(0f) else Dp(x),
        if (mask and 2 != 0) Dp(0f) else Dp(y),
    )
}
