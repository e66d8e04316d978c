/*
 * Pointer drag handler that adds each drag delta to shared offset states. While unlocked, it
 * passes the new totals, plus the size values and spacing, to onDrag.
 */
package app.pelvitor

import f1.s
import f1.y

import androidx.compose.ui.geometry.Offset
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.input.pointer.PointerInputChange

class DragUpdateCallback(
    private val onDrag: (Float, Float, Float) -> Unit,
    private val spacing: Float,
    private val bound: Float,
    private val isLockedState: MutableState<Boolean>,
    private val offsetXState: MutableFloatState,
    private val offsetYState: MutableFloatState,
    private val widthState: MutableIntState,
    private val heightState: MutableIntState,
) : (PointerInputChange, Offset) -> Unit {

    override fun invoke(
        unused: PointerInputChange,
        offset: Offset,
    ) {
        // While locked, deltas are dropped, not saved, so any movement during the lock is lost.
        if (!isLockedState.value) {
            offsetXState.floatValue += offset.x
            offsetYState.floatValue += offset.y
            // Example: widthState.s() of 100, accumulated offsetX of 20 and spacing 8 send 128 as
            // the first argument; bound is passed through unchanged.
            onDrag(
                widthState.s() + offsetXState.floatValue + spacing,
                heightState.s() + offsetYState.floatValue + spacing,
                bound,
            )
        }
    }
}
