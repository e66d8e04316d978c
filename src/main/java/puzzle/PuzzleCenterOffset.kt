/*
 * Returns (0, 0) while visibleState is true. Otherwise the x half is x rounded plus y rounded, and
 * the y half is originX truncated plus originY rounded, each minus the Int part of
 * DpConverter.dpToPx(density, context).
 */
package puzzle

import android.content.Context
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.Density
import kotlin.math.roundToInt
import ui.DpConverter
import androidx.compose.ui.unit.IntOffset

class PuzzleCenterOffset(
    private val visibleState: MutableState<Boolean>,
    private val density: Float,
    private val context: Context,
    private val x: MutableFloatState,
    private val y: MutableFloatState,
    private val originX: MutableFloatState,
    private val originY: MutableFloatState
) : (Density) -> IntOffset {
    override fun invoke(scope: Density): IntOffset {
        val packed = if (visibleState.value) {
            0L
        } else {
            // Example: x 10.4, y 20.6 and a dpToPx result of 8 give 10 - 8 + 21 = 23.
            val ox = x.floatValue.roundToInt() - DpConverter.dpToPx(density, context).toInt() + y.floatValue.roundToInt()
            val oy = originX.floatValue.toInt() - DpConverter.dpToPx(density, context).toInt() + originY.floatValue.roundToInt()
            (ox.toLong() shl 32) or (oy.toLong() and 0xFFFFFFFFL)
        }
        return IntOffset(packed)
    }
}
