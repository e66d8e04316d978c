package coloring

import android.graphics.PointF
import androidx.compose.runtime.MutableFloatState
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset
import kotlin.jvm.internal.Ref

/**
 * Calculates the layout offset for a layer.
 *
 * The offset is the start point plus the drag deltas plus half of the layer's current size.
 *
 * @param startPoint The initial position of the layer.
 * @param xDelta The change in the layer's x-coordinate from dragging.
 * @param yDelta The change in the layer's y-coordinate from dragging.
 * @param widthAnim The current width of the layer.
 * @param heightAnim The current height of the layer.
 */
class LocationOffset(
    private val startPoint: PointF,
    private val xDelta: Ref.FloatRef,
    private val yDelta: Ref.FloatRef,
    private val widthAnim: MutableFloatState,
    private val heightAnim: MutableFloatState
) : (Density) -> IntOffset {
    /**
     * Computes the offset of the layer.
     *
     * @param density The density of the screen.
     * @return The x and y offset of the layer.
     */
    override fun invoke(density: Density): IntOffset {
        // Example: startPoint.x 100, xDelta 20, width 60 gives 100 + 20 + 30 = 150. toInt
        // truncates toward zero, so 150.9 becomes 150. The refs and states are read on every call,
        // so the latest drag and size are used.
        val x = (startPoint.x + xDelta.element + widthAnim.floatValue / 2).toInt()
        val y = (startPoint.y + yDelta.element + heightAnim.floatValue / 2).toInt()
        return IntOffset(x, y)
    }
}
