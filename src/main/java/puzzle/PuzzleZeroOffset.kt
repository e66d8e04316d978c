package puzzle

import androidx.compose.ui.unit.Density

class PuzzleZeroOffset : (Density) -> t3.k_2 {
    override fun invoke(density: Density): t3.k_2 {
        // Always returns zero on both halves, whatever the density.
        val x = 0L
        val packed = (x shl 32) or (x and 0xFFFFFFFFL)
        return t3.k_2(packed)
    }
}
