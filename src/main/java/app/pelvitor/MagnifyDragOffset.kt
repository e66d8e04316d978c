package app.pelvitor

import f1.y

import androidx.compose.ui.geometry.Offset
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector2D
import kotlin.math.abs

/**
 * Provides the drag offset for magnify.
 *
 * Once the drag has moved far enough from the stored position, stores the new position and
 * appends it to the points.
 */
class MagnifyDragOffset(
    private val offsetAnimatable: Animatable<IntOffset, AnimationVector2D>,
    private val offsetX: MutableFloatState,
    private val offsetY: MutableFloatState,
    private val lockedOffsetY: MutableFloatState,
    private val pointsState: MutableState<List<Offset>>,
) : (Density) -> IntOffset {

    /**
     * Runs on every offset read. The animated offset comes back unchanged, but state may be
     * updated and a point appended.
     */
    override fun invoke(density: Density): IntOffset {

        // Only react once the magnifier has left its origin
        if (abs(offsetAnimatable.value.x) > 0.2 || abs(offsetAnimatable.value.y) > 0.2) {
            // The coordinates are integers, so the guard above means any non-zero offset. Summing
            // gives 90 for (50, 40), outside 0±80, but 0 for (100, -100).
            val dragSummation = (offsetAnimatable.value.x + offsetAnimatable.value.y).toFloat()
            // Before any point is recorded, the magnifier's origin counts as the last point.
            val lastPoint = pointsState.value.lastOrNull() ?: Offset(0f, 0f)
            val movedFromLastPoint =
                abs(offsetAnimatable.value.x - lastPoint.x) + abs(offsetAnimatable.value.y - lastPoint.y) > 80f
            // Only when the summed drag leaves the band of 80 around the stored position,
            // or the drag has moved more than 80 from the last recorded point
            if (dragSummation !in offsetX.floatValue - 80f..offsetX.floatValue + 80f || movedFromLastPoint) {
                offsetX.floatValue = dragSummation
                lockedOffsetY.floatValue = offsetY.floatValue
                // Record the current position
                pointsState.value += Offset(offsetAnimatable.value.x.toFloat(), offsetAnimatable.value.y.toFloat())
            }
        }

        return offsetAnimatable.value
    }
}
