/*
 * Detects a multi-pointer transform gesture. After the first down, it accumulates zoom, rotation
 * and pan from each Main-pass event until any of them exceeds the touch slop. From then on, it
 * forwards each event's zoom change and pan change to the owner and consumes the pointers that
 * moved. The loop ends when no pointer is still pressed.
 */
package coloring

import app.ui.actions.awaitFirstDown
import androidx.compose.ui.geometry.Offset
import com.google.android.gms.internal.measurement.d7_2
import o2.AwaitPointerEventScope
import o2.PointerEventPass

class TransformGestureCoroutine2(
	val owner: DragEventHandler,
) {
	suspend fun AwaitPointerEventScope.run() {
		var rotation = 0.0f
		var zoom = 1.0f
		var pan = Offset.Zero
		var rotateDue = false
		var passChanged = false
		val touchSlop = viewConfiguration.touchSlop
		awaitFirstDown(false)
		var event = awaitPointerEvent(PointerEventPass.Main)
		while (true) {
			val scale = d7_2.c(event, true)
			val scalePrev = d7_2.c(event, false)
			// A zero on either side would give no usable ratio, so the zoom change falls back to
			// 1.
			val zoomChange = if (scale == 0.0f || scalePrev == 0.0f) 1.0f else scale / scalePrev
			val changes = event.changes
			var byPrev = d7_2.d(event)
			val centroid = d7_2.b(event, true)
			val panChange = if (centroid == Offset.Unspecified) Offset.Zero else centroid - d7_2.b(event, false)
			if (!rotateDue) {
				zoom *= zoomChange
				rotation += byPrev
				pan += panChange
				val centroidSize = d7_2.c(event, false)
				// Each accumulated value becomes a pixel distance for the slop test. For example,
				// zoom 1.1 at size 200 gives 20. Rotation is turned from degrees to radians and
				// multiplied by the same size.
				val zoomMoveBy = Math.abs(1 - zoom) * centroidSize
				val rotateMoveBy = Math.abs(3.1415927f * rotation * centroidSize / 180.0f)
				val panMoveBy = pan.getDistance()
				if (zoomMoveBy > touchSlop || rotateMoveBy > touchSlop || panMoveBy > touchSlop) {
					rotateDue = true
					passChanged = false
				}
			}
			if (rotateDue) {
				val centroidPrev = d7_2.b(event, false)
				if (passChanged) {
					byPrev = 0.0f
				}
				if (byPrev != 0.0f || zoomChange != 1.0f || panChange != Offset.Zero) {
					owner.onTransform.d(zoomChange, centroidPrev.x, centroidPrev.y)
					owner.onPan.invoke(panChange)
				}
				// Consume every pointer whose position moved.
				for (i in 0 until changes.size) {
					val change = changes[i]
					if (k3.h0_2.n(change, false) != Offset.Zero) {
						change.consume()
					}
				}
			}
			if (changes.none { it.pressed }) return
			event = awaitPointerEvent(PointerEventPass.Main)
		}
	}
}
