/*
 * Always returns IntOffset(0, 0) and ignores the density, because packing two zeros yields 0L.
 */
package puzzle

import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset

class PuzzleZeroOffset : (Density) -> IntOffset {
    override fun invoke(density: Density): IntOffset {
        val x = 0L
        val packed = (x shl 32) or (x and 0xFFFFFFFFL)
        return IntOffset(packed)
    }
}
