/*
 * Turns the animated value into a horizontal pixel offset, reading the state on each call.
 */
package app.pelvitor

import androidx.compose.runtime.State
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset

/**
 * Horizontal offset that follows the animated value
 */
class HorizontalOffsetLambda(
    private val valueState: State<Float>,
    private val sizeConfig: ItemSlotsSize,
) : (Density) -> IntOffset {

    /**
     * Example: value 0.5 with stride 40 gives 40 px; fractions truncate toward zero.
     */
    override fun invoke(density: Density) =
        IntOffset(
            x = (valueState.value * sizeConfig.horizontalStride * 2).toInt(),
            y = 0,
        )
}
