// Adapter: b2.Colors stands, for Java callers, for the members of androidx.compose.ui.graphics.Color
// that they reach through `b2.c1_2` (a Kotlin typealias Java can't see): the packed values of the
// Color constants (b Black, d White, i Transparent, j Unspecified), `box` (Color's boxing of a
// packed value, `new c1_2(v)`), `k` (its stability marker) and `value` (a boxed Color's packed value, its field `a`).
package b2

import androidx.compose.ui.graphics.Color

object Colors {
    @JvmField val b: Long = Color.Black.value.toLong()

    @JvmField val d: Long = Color.White.value.toLong()

    @JvmField val i: Long = Color.Transparent.value.toLong()

    @JvmField val j: Long = Color.Unspecified.value.toLong()

    /** `k`: Color's stability marker (the Compose compiler's `$stable`, 0: stable), read once and unused. */
    @JvmField val k: Int = 0

    /** Color(value), boxed */
    @JvmStatic
    @JvmName("box")
    fun box(value: Long): Color? = Color(value.toULong())

    /** the packed value of a boxed Color */
    @JvmStatic
    fun value(color: Any): Long = (color as Color).value.toLong()

    /** `i(value)`: Color's toString of a packed value (toString-impl); the field `i` above is Transparent. */
    @JvmStatic
    fun i(value: Long): String = Color(value.toULong()).toString()
}
