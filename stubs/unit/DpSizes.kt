// Adapter: unit.DpSizes stands for androidx.compose.ui.unit.DpSize's static members on packed values
// (equals-impl0, toString-impl, getWidth-impl), which Java callers can't name.
package unit

import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp

object DpSizes {
    /** DpSize equality on packed values */
    @JvmStatic
    fun areEqual(a: Long, b: Long): Boolean = a == b

    /** DpSize.toString of a packed value */
    @JvmStatic
    fun format(packed: Long): String =
        DpSize(Float.fromBits((packed shr 32).toInt()).dp, Float.fromBits(packed.toInt()).dp).toString()

    /** DpSize.width of a packed value, as a raw Dp value */
    @JvmStatic
    fun width(packed: Long): Float = Float.fromBits((packed shr 32).toInt())
}
