/*
 * Follows one gesture from first down until all pointers lift, turning each event's centroid
 * changes into zoom, rotation and pan deltas. Nothing is reported until their accumulated motion
 * passes the touch slop; then each changed event calls the handler's `$onDragEnd` with zoom and
 * centroid, then `$onDrag` with the pan, and consumes moved pointers.
 */
package coloring

import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.calculateCentroid
import androidx.compose.foundation.gestures.calculateCentroidSize
import androidx.compose.foundation.gestures.calculateRotation
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEvent
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.positionChanged
import kotlin.math.abs

class TransformGestureCoroutine(private val handler: DragGestureHandler) {
    /**
     * Must be called inside an awaitPointerEventScope block; it returns when the gesture ends.
     */
    suspend fun AwaitPointerEventScope.run() {
        val touchSlop = viewConfiguration.touchSlop
        var zoom = 1f
        var rotation = 0f
        var pan = Offset.Zero
        var pastTouchSlop = false
        var panZoomLock = false

        // requireUnconsumed = false lets a down already consumed by another handler still start
        // the gesture.
        awaitFirstDown(requireUnconsumed = false)

        var event: PointerEvent = awaitPointerEvent()
        while (true) {
            val currentCentroidSize = event.calculateCentroidSize(true)
            val previousCentroidSize = event.calculateCentroidSize(false)
            // A zero size, as with a single pointer, means no zoom; for example a centroid size of
            // 150 now against 100 before gives 1.5.
            val zoomChange: Float = if (currentCentroidSize == 0f || previousCentroidSize == 0f) {
                1f
            } else {
                currentCentroidSize / previousCentroidSize
            }
            val rotationChange: Float = event.calculateRotation()
            val currentCentroid = event.calculateCentroid(true)
            // An unspecified centroid means no pointer is pressed, so the pan is treated as zero.
            val panChange: Offset = if (currentCentroid == Offset.Unspecified) {
                Offset.Zero
            } else {
                currentCentroid - event.calculateCentroid(false)
            }
            // Movement is only accumulated until it exceeds the touch slop.
            if (!pastTouchSlop) {
                zoom *= zoomChange
                rotation += rotationChange
                pan += panChange
                val centroidSize = event.calculateCentroidSize(false)
                val zoomMotion = abs(1 - zoom) * centroidSize
                // Rotation is in degrees, so this is the arc length at the centroid radius; 10
                // degrees at size 100 gives about 17.5 px, compared with the slop like the others.
                val rotationMotion = abs(Math.PI.toFloat() * rotation * centroidSize / 180f)
                val panMotion = pan.getDistance()
                if (zoomMotion > touchSlop || rotationMotion > touchSlop || panMotion > touchSlop) {
                    pastTouchSlop = true
                    panZoomLock = false
                }
            }
            if (pastTouchSlop) {
                val centroid = event.calculateCentroid(false)
                val effectiveRotation = if (panZoomLock) 0f else rotationChange
                if (effectiveRotation != 0f || zoomChange != 1f || panChange != Offset.Zero) {
                    handler.`$onDragEnd`.invoke(zoomChange, centroid.x, centroid.y)
                    handler.`$onDrag`.invoke(panChange)
                }
                val changes = event.changes
                val size = changes.size
                var i = 0
                while (i < size) {
                    val change = changes[i]
                    if (change.positionChanged()) {
                        change.consume()
                    }
                    i += 1
                }
            }
            // The loop, and the gesture, ends once no pointer in the event is still pressed.
            if (event.changes.none { it.pressed }) {
                return
            }
            event = awaitPointerEvent(PointerEventPass.Main)
        }
    }
}
