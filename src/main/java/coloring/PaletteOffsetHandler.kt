/*
 * Supplies the palette's pixel offset from a running Animatable. While it animates, it adds a
 * point to shared state each time x moves more than 60 away from the last recorded x.
 */
package coloring

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector2D
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset

class PaletteOffsetHandler(
    val scrollState: Animatable<Offset, AnimationVector2D>,
    val scrollStep: Float,
    val lastRecordedX: MutableFloatState,
    val points: MutableState<List<Offset>>
) : (Density) -> IntOffset {

    override fun invoke(density: Density): IntOffset {
        if (scrollState.isRunning) {
            val currentValue = scrollState.value.x
            val distanceFromLast = 60f
            // Record a new point once the x position has moved far enough from the last recorded one
            if (currentValue < lastRecordedX.floatValue - distanceFromLast ||
                scrollState.value.x > lastRecordedX.floatValue + distanceFromLast
            ) {
                // The shift is a fifth of scrollStep, truncated: with scrollStep 47 it is 9.0, so
                // a point at (300, 120) is stored as (309, 129).
                val change = (scrollStep * 0.2).toInt().toFloat()
                val point = Offset(scrollState.value.x + change, scrollState.value.y + change)
                lastRecordedX.floatValue = scrollState.value.x
                points.value += point
            }
        }

        // Both coordinates are truncated toward zero, so -0.7 becomes 0.
        return IntOffset(scrollState.value.x.toInt(), scrollState.value.y.toInt())
    }
}
