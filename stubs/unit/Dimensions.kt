// Adapter: unit.Dimensions stands for androidx.compose.ui.unit.Dp's static members on raw Dp
// values (equals-impl0, toString-impl, box-impl), which Java callers can't name.
package unit

import androidx.compose.ui.unit.Dp

object Dimensions {
    /** Dp equality on raw values */
    @JvmStatic
    fun areEqual(a: Float, b: Float): Boolean = Dp(a) == Dp(b)

    /** Dp.toString of a raw value */
    @JvmStatic
    fun format(value: Float): String = Dp(value).toString()

    /** Dp.toString of a raw value */
    @JvmStatic
    fun asString(value: Float): String = Dp(value).toString()

    /** Dp(value), boxed */
    @JvmStatic
    @JvmName("box")
    fun box(value: Float): Dp? = Dp(value)
}
