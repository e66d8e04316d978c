/*
 * Returns an IntOffset built from both halves of the a2.i_2 a field that transform.d() yields,
 * each float truncated to Int. While transform.e() is true and the high half is more than 60 from
 * offsetX, it appends a point shifted on both axes by the Int part of density * 0.2 to
 * cutoutsState. It then moves offsetX to that half.
 */
package puzzle

import a2.a
import w.d
import w.e
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.geometry.Offset

class PuzzleSnapOffset(
    private val transform: w.c_2<*, *>,
    private val density: Float,
    private val offsetX: MutableFloatState,
    private val cutoutsState: MutableState<List<Offset>>
) : (Density) -> IntOffset {
    override fun invoke(scope: Density): IntOffset {
        if (transform.e()) {
            val tx = Float.fromBits(((transform.d() as a2.i_2).a shr 32).toInt())
            // Example: offsetX 100 and tx 150 append nothing; tx 161 appends, after which the next
            // append needs tx below 101 or above 221.
            if (tx < offsetX.floatValue - 60 || tx > offsetX.floatValue + 60) {
                val newX = Float.fromBits(((transform.d() as a2.i_2).a shr 32).toInt()) +
                        (density * 0.2).toInt()
                val newY = Float.fromBits((transform.d() as a2.i_2).a.toInt()) +
                        (density * 0.2).toInt()
                val packedNew = (newX.toRawBits().toLong() shl 32) or (newY.toRawBits().toLong() and 0xFFFFFFFFL)
                offsetX.floatValue = Float.fromBits(((transform.d() as a2.i_2).a shr 32).toInt())
                cutoutsState.value = cutoutsState.value + Offset(packedNew)
            }
        }
        val x = Float.fromBits(((transform.d() as a2.i_2).a shr 32).toInt()).toInt()
        val y = Float.fromBits((transform.d() as a2.i_2).a.toInt()).toInt()
        val packed = (x.toLong() shl 32) or (y.toLong() and 0xFFFFFFFFL)
        return IntOffset(packed)
    }
}
