/*
 * Handles drag gestures on one cutout. Drag distance builds up in offset and offsetY, and when the
 * gesture ends or is cancelled, the box position plus that distance is written to animatableX and
 * animatableY. Scrolling is turned off while the drag is active and back on after it. Each drag
 * starts from zero distance, and a drag that ends normally also dismisses a visible hint.
 */
package puzzle

import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope

import com.jalromex.sleepstories.domain.Metrics

/**
 * Every drag writes into the shared states passed in here, so any composable reading them sees
 * each drag update.
 */
class PuzzlePointerHandler(
    private val viewModel: PuzzleViewModel,
    private val cutout: PuzzleCutout,
    private val scroll: MutableState<Boolean>,
    private val offset: MutableFloatState,
    private val offsetY: MutableFloatState,
    private val showHint: MutableState<Boolean>,
    private val scale: MutableIntState,
    private val metrics_new: MutableState<Metrics>,
    private val boxX: MutableFloatState,
    private val boxY: MutableFloatState,
    private val animatableX: MutableFloatState,
    private val animatableY: MutableFloatState,
):PointerInputEventHandler{
    /**
     * Each callback changes only the shared states, so all results reach callers through those
     * states.
     */
    override suspend fun PointerInputScope.invoke() {
        detectDragGestures(
            onDragStart = {
                scroll.value = false
                viewModel.wrongDropState.value = false
                offset.floatValue = 0f
                offsetY.floatValue = 0f
            },
            onDragEnd = {
                scroll.value = true
                if (showHint.value) {
                    // The hint is cleared only on a completed drag, not on cancel, and scale is
                    // reset to -1 alongside it.
                    showHint.value = false
                    scale.intValue = -1
                }
                animatableX.floatValue = boxX.floatValue + offset.floatValue
                animatableY.floatValue = boxY.floatValue + offsetY.floatValue
            },
            onDragCancel = {
                scroll.value = true
                animatableX.floatValue = boxX.floatValue + offset.floatValue
                animatableY.floatValue = boxY.floatValue + offsetY.floatValue
            },
            onDrag = { change, dragAmount ->
                change.consume()
                offset.floatValue += dragAmount.x
                offsetY.floatValue += dragAmount.y
            }
        )
    }

}
