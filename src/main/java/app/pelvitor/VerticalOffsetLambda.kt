/*
 * Turns the animated value into a vertical pixel offset, reading the state on each call.
 */
package app.pelvitor

import androidx.compose.runtime.State
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset

/**
 * Vertical offset that follows the animated value
 */
class VerticalOffsetLambda(
    private val valueState: State<Float>,
    private val sizeConfig: ItemSlotsSize,
) : (Density) -> IntOffset {

    /**
     * Example: value 0.25 with stride 60 gives 30 px; fractions truncate toward zero.
     */
    override fun invoke(density: Density) =
        IntOffset(
            x = 0,
            y = (valueState.value * sizeConfig.verticalStride * 2).toInt(),
        )
}
