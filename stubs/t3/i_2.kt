// Adapter: t3.i_2 stands for androidx.compose.ui.unit.DpSize's static members on packed DpSize
// values (width in the high 32 bits, height in the low 32 bits): `d` is toString-impl, `c` is
// getWidth-impl (on a DpSize for Kotlin callers, on the packed value for Java callers), `a` is
// equals-impl0 and `b` getHeight-impl on packed values.
package t3

import androidx.compose.ui.unit.DpSize

object i_2 {
    /** DpSize.toString of a packed value */
    @JvmStatic
    fun d(packed: Long): String {
        val width = Float.fromBits((packed shr 32).toInt())
        val height = Float.fromBits(packed.toInt())
        return DpSize(androidx.compose.ui.unit.Dp(width), androidx.compose.ui.unit.Dp(height)).toString()
    }

    /** DpSize.width as a raw Dp value */
    fun c(size: DpSize): Float = size.width.value

    /** DpSize.width of a packed value, as a raw Dp value */
    @JvmStatic
    fun c(packed: Long): Float = Float.fromBits((packed shr 32).toInt())

    /** DpSize equals-impl0 on two packed values */
    @JvmStatic
    fun a(first: Long, second: Long): Boolean = first == second

    /** DpSize.height of a packed value, as a raw Dp value */
    @JvmStatic
    fun b(packed: Long): Float = Float.fromBits(packed.toInt())
}
