/*
 * Acts as a motion-event listener for the coloring view. It records the latest event in shared
 * state and decides, when the finger lifts, whether the touch hit something.
 */
package coloring

import android.view.MotionEvent
import androidx.compose.runtime.MutableState
import com.jalromex.sleepstories.domain.Metrics

class ColoringTouchHandler(
    val onViewInteraction: () -> Unit,
    val touchStart: MutableState<Boolean>,
    val touchCurrent: MutableState<MotionEvent?>,
    val isPressed: MutableState<Boolean>,
    val hitTest: (originalX: Float, originalY: Float) -> Boolean,
    val metrics: Metrics
) : (MotionEvent) -> Boolean {

    /**
     * Runs for every event before the action is examined.
     */
    override fun invoke(motionEvent: MotionEvent): Boolean {
        onViewInteraction()

        return when (motionEvent.action) {
            MotionEvent.ACTION_DOWN -> {
                touchStart.value = false
                touchCurrent.value = motionEvent
                isPressed.value = false
                true
            }

            MotionEvent.ACTION_UP -> {
                touchCurrent.value = motionEvent
                // True only when the lift point, mapped through metrics, passes hitTest.
                // ACTION_DOWN clears this flag, and ACTION_DOWN is the only action that returns
                // true.
                touchStart.value = hitTest(
                    metrics.getOriginalX(motionEvent.x),
                    metrics.getOriginalY(motionEvent.y)
                )
                false
            }

            else -> {
                touchCurrent.value = motionEvent
                false
            }
        }
    }
}
