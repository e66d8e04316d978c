/*
 * Returns (0, 0) unless viewModel.wrongDropState is true. In that case, both halves of the a2.i_2
 * a field from transform.d() are read as floats, truncated to Int and reduced by the Int part of
 * DpConverter.dpToPx(density - 5, context).
 */
package puzzle

import a2.a
import w.d
import android.content.Context
import androidx.compose.ui.unit.Density
import ui.DpConverter
import androidx.compose.ui.unit.IntOffset

class PuzzleInteractiveOffset(
    private val viewModel: PuzzleViewModel,
    private val transform: w.c_2<*, *>,
    private val density: Float,
    private val context: Context
) : (Density) -> IntOffset {
    override fun invoke(scope: Density): IntOffset {
        val packed = if (viewModel.wrongDropState.value) {
            val tx = Float.fromBits(((transform.d() as a2.i_2).a shr 32).toInt()).toInt() - DpConverter.dpToPx(density - 5, context).toInt()
            // toInt() alone keeps the low 32 bits, the same half that masking selects elsewhere.
            val ty = Float.fromBits((transform.d() as a2.i_2).a.toInt()).toInt() - DpConverter.dpToPx(density - 5, context).toInt()
            (tx.toLong() shl 32) or (ty.toLong() and 0xFFFFFFFFL)
        } else {
            val x = 0L
            (x shl 32) or (x and 0xFFFFFFFFL)
        }
        return IntOffset(packed)
    }
}
