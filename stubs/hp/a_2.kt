// Adapter: hp.a_2 stands for kotlin.math's MathKt (rounding): b = Float.roundToInt(),
// c = Double.roundToInt().
package hp

import kotlin.math.roundToInt

object a_2 {
    @JvmStatic
    fun b(value: Float): Int = value.roundToInt()

    @JvmStatic
    fun c(value: Double): Int = value.roundToInt()
}
