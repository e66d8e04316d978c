// Adapter: t3.IntOffsets stands, for Java callers, for the boxing of androidx.compose.ui.unit.IntOffset
// that they write as `new IntOffset(packed)` (a Kotlin typealias Java can't see), and for the value
// class's static members that they call on IntOffset itself.
package t3

import androidx.compose.ui.unit.IntOffset

object IntOffsets {
    /** IntOffset(packed), boxed */
    @JvmStatic
    @JvmName("box")
    fun box(packedValue: Long): IntOffset? = IntOffset((packedValue shr 32).toInt(), packedValue.toInt())

    /** IntOffset equals-impl0 (`IntOffset.b`) on two packed values */
    @JvmStatic
    fun b(first: Long, second: Long): Boolean = first == second

    /** IntOffset toString-impl (`IntOffset.e`) of a packed value */
    @JvmStatic
    fun e(packedValue: Long): String = box(packedValue).toString()
}
