/*
 * Turns the packed offset from sourceState into an IntOffset. While sourceState.e() is true, it
 * also appends a shifted copy to points whenever the x part differs from yOffset.m() by more than
 * 60 in either direction.
 */
package coloring

import a2.a
import androidx.compose.runtime.MutableState
import f1.j
import f1.m
import androidx.compose.runtime.MutableFloatState
import w.c_2
import w.d
import w.e
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.geometry.Offset

class OffsetPointAdder(
    private val sourceState: c_2<a2.i_2, *>,
    private val scale: Float,
    private val yOffset: MutableFloatState,
    private val points: MutableState<List<Offset>>,
) : (t3.d_2) -> IntOffset {
    override fun invoke(density: t3.d_2): IntOffset {
        // offsets are packed: x in the high, y in the low 32 bits
        if (sourceState.e()) {
            if (Float.fromBits((sourceState.d().a shr 32).toInt()) < yOffset.m() - 60f ||
                Float.fromBits((sourceState.d().a shr 32).toInt()) > yOffset.m() + 60f
            ) {
                // The shift is scale times 0.2, truncated, so scale 12.5 gives 2f. The same shift
                // is added to both x and y.
                val shift = (scale * 0.2).toInt().toFloat()
                val newOffset =
                    ((Float.fromBits((sourceState.d().a shr 32).toInt()) + shift).toRawBits().toLong() shl 32) or
                        ((Float.fromBits((sourceState.d().a and 0xffffffffL).toInt()) + shift).toRawBits()
                            .toLong() and 0xffffffffL)
                yOffset.j(Float.fromBits((sourceState.d().a shr 32).toInt()))
                // Assigning a new list, rather than mutating the old one, gives the state a new
                // value.
                points.value = points.value + Offset(newOffset)
            }
        }

        // toInt truncates toward zero, so 10.7 becomes 10 and -3.9 becomes -3 before packing.
        val x = Float.fromBits((sourceState.d().a shr 32).toInt()).toInt()
        val y = Float.fromBits((sourceState.d().a and 0xffffffffL).toInt()).toInt()
        return IntOffset((x.toLong() shl 32) or (y.toLong() and 0xffffffffL))
    }

}
