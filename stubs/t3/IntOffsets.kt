// Adapter: t3.IntOffsets stands, for Java callers, for the boxing of androidx.compose.ui.unit.IntOffset
// that they write as `new t3.k_2(packed)` (a Kotlin typealias Java can't see).
package t3

import androidx.compose.ui.unit.IntOffset

object IntOffsets {
    /** IntOffset(packed), boxed */
    @JvmStatic
    @JvmName("box")
    fun box(packedValue: Long): IntOffset? = IntOffset((packedValue shr 32).toInt(), packedValue.toInt())
}
