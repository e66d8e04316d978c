/*
 * Routes touch events. ACTION_DOWN clears pressed and dragging and records the event. ACTION_UP
 * records the event and stores in pressed the result of onSelect at coordinates mapped back
 * through Metrics. Any other action only records the event.
 */
package coloring

import f1.y

import android.view.MotionEvent
import com.jalromex.sleepstories.domain.Metrics
import androidx.compose.runtime.MutableState

class TouchHandler(
    private val onTouchStart: () -> Unit,
    private val pressed: MutableState<Boolean>,
    private val lastEvent: MutableState<MotionEvent?>,
    private val dragging: MutableState<Boolean>,
    private val onSelect: (Float, Float) -> Boolean,
    private val metrics: Metrics,

    ) :
    (MotionEvent) -> Boolean {
    override fun invoke(event: MotionEvent): Boolean {
        // Runs for every event, before the action is inspected.
        onTouchStart.invoke()
        return when (event.action) {
            // Only ACTION_DOWN returns true; every other action returns false.
            MotionEvent.ACTION_DOWN -> {
                pressed.value = false
                lastEvent.value = event
                dragging.value = false
                true
            }

            MotionEvent.ACTION_UP -> {
                lastEvent.value = event
                pressed.value =
                    onSelect.invoke(
                        metrics.getOriginalX(event.x),
                        metrics.getOriginalY(event.y)
                    )
                false
            }

            else -> {
                lastEvent.value = event
                false
            }
        }
    }
}
