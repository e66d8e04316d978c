/*
 * Adds each drag delta to offsetX and offsetY and then calls onDragEnd, but only while dragActive
 * is false; otherwise the delta is dropped.
 */
package app.matching

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset

class DragOffsetUpdater(private val offsetX: MutableFloatState, private val offsetY: MutableFloatState, private val dragActive: androidx.compose.runtime.MutableState<Boolean>, private val onDragEnd: () -> Unit) : Function2<o2.b0_2, Offset, Unit> {
    override fun invoke(p1: o2.b0_2, p2: Offset) {
        if (!dragActive.value) {
            // The drag amount packs x in the high and y in the low 32 bits
            offsetX.floatValue = offsetX.floatValue + Float.fromBits((p2.a shr 32).toInt())
            offsetY.floatValue = offsetY.floatValue + Float.fromBits((p2.a and 0xFFFFFFFF).toInt())
            // Runs after every accepted delta, once both offsets hold their new values.
            onDragEnd()
            return
        }
    }
}
