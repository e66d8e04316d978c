/*
 * Reads the scaled bitmap's size and the animated size on every call, so the returned offset
 * follows the size animation frame by frame. The density argument is not used.
 */
package app.pelvitor

import a2.Size
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector2D
import app.melvoria.MoshlingImage

// Centres the scaled bitmap against the animated size, shifted by the given offsets
class CenteredBitmapOffset(
    private val offsetX: Float,
    private val bitmapHolder: MoshlingImage,
    private val sizeState: Animatable<Size, AnimationVector2D>,
    private val offsetY: Float,
) : (Density) -> IntOffset {

    /**
     * Each axis is half the difference between the scaled bitmap and the animated size, plus its
     * shift, truncated toward zero. Example: width 300 against 200 with offsetX 10.5 gives 50 +
     * 10.5 = 60.5, so x is 60.
     */
    override fun invoke(density: Density) =
        IntOffset(
            x = (
                (
                    (bitmapHolder.moshlingImageScaled.width.toFloat() - sizeState.value.width) / 2f +
                        offsetX
                    )
                    .toInt()
                ),
            y = (
                (
                    (bitmapHolder.moshlingImageScaled.height.toFloat() - sizeState.value.height) / 2f +
                    offsetY
                )
                    .toInt()
                ),
        )
}
