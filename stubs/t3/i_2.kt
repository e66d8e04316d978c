// Adapter: t3.i_2 stands for androidx.compose.ui.unit.DpSize's static members on packed DpSize
// values (width in the high 32 bits, height in the low 32 bits): `d` is toString-impl.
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
}
