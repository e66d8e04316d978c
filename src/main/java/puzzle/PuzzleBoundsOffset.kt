/*
 * Computes a pixel IntOffset from shared float states and, while either half of the transform's
 * packed value exceeds 0.2 in magnitude, appends the origin-plus-cutout point to cutoutsState each
 * time cutoutX + cutoutY leaves a 30-unit band around boundsY. Dragging or a wrong drop yields (0,
 * 0) and records nothing.
 */
package puzzle

import a2.a
import w.d
import android.content.Context
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.Density
import kotlin.math.abs
import kotlin.math.roundToInt
import ui.DpConverter
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.geometry.Offset

class PuzzleBoundsOffset(
    private val draggingState: MutableState<Boolean>,
    private val viewModel: PuzzleViewModel,
    private val transform: w.c_2<*, *>,
    private val density: Float,
    private val context: Context,
    private val cutoutX: MutableFloatState,
    private val cutoutY: MutableFloatState,
    private val boundsY: MutableFloatState,
    private val originX: MutableFloatState,
    private val originY: MutableFloatState,
    private val cutoutsState: MutableState<List<Offset>>,
    private val boundsX: MutableFloatState,
    private val centerY: MutableFloatState
) : (Density) -> IntOffset {
    override fun invoke(scope: Density): IntOffset {
        val packed = if (draggingState.value || viewModel.wrongDropState.value) {
            0L
        } else {
            // The high 32 bits of the a2.i_2's a field are tx's float bits, and the low 32 bits
            // are ty's.
            val tx = Float.fromBits(((transform.d() as a2.i_2).a shr 32).toInt())
            val ty = Float.fromBits(((transform.d() as a2.i_2).a and 0xFFFFFFFFL).toInt())
            if (abs(tx) > 0.2 || abs(ty) > 0.2) {
                // Example: with boundsY 100, a sum of 120 records nothing, while 131 records a
                // point and moves the band to 101..161.
                val py = cutoutX.floatValue + cutoutY.floatValue
                // Only record a new point once it has moved far enough from the last one
                if (py < boundsY.floatValue - 30 || py > boundsY.floatValue + 30) {
                    val ox = originX.floatValue + cutoutX.floatValue
                    val oy = originY.floatValue + cutoutY.floatValue
                    val packedOffset = (ox.toRawBits().toLong() shl 32) or (oy.toRawBits().toLong() and 0xFFFFFFFFL)
                    boundsY.floatValue = py
                    // Adding to the list yields a new list, so the state receives a new value
                    // rather than a mutated one.
                    cutoutsState.value = cutoutsState.value + Offset(packedOffset)
                }
                // Example: boundsX 100.4, a dpToPx result of 12 and cutoutX 5.6 give 100 - 12 + 6
                // = 94.
                val x = boundsX.floatValue.roundToInt() - DpConverter.dpToPx(density - 5, context).toInt() + cutoutX.floatValue.roundToInt()
                // y is masked to 32 bits below so that a negative value cannot overwrite x's half.
                val y = centerY.floatValue.toInt() - DpConverter.dpToPx(density - 5, context).toInt() + cutoutY.floatValue.roundToInt()
                (x.toLong() shl 32) or (y.toLong() and 0xFFFFFFFFL)
            } else {
                0L
            }
        }
        return IntOffset(packed)
    }
}
