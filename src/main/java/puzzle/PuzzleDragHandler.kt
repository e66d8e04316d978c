/*
 * Drives one cutout's drag from MotionEvents. Release reports the drop to the view model, makes
 * the cutout visible and resets the anchor to -1. While the cutout is hidden and selected,
 * offsetX/offsetY follow the pointer relative to an anchor taken from the first such event. Every
 * event then dismisses the tutorial and returns onRelease's result.
 */
package puzzle

import android.view.MotionEvent
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import com.jalromex.sleepstories.domain.Metrics
import app.ui2.CutoutSize
import app.ui2.Point

class PuzzleDragHandler(
    private val viewModel: PuzzleViewModel,
    private val visibleState: MutableState<Boolean>,
    private val cutout: PuzzleCutout,
    private val onRelease: (MotionEvent, PuzzleCutout) -> Boolean,
    private val offsetX: MutableFloatState,
    private val offsetY: MutableFloatState,
    private val dragState: MutableIntState,
    private val metricsState: MutableState<Metrics>,
    private val startX: MutableFloatState,
    private val startY: MutableFloatState,
    private val originX: MutableFloatState,
    private val originY: MutableFloatState,
    private val cutoutX: MutableFloatState,
    private val cutoutY: MutableFloatState,
    private val draggingState: MutableState<Boolean>
) : (MotionEvent) -> Boolean {
    override fun invoke(event: MotionEvent): Boolean {
        // A new touch restarts the offset from zero; the anchor is reset only on release.
        if (event.action == MotionEvent.ACTION_DOWN) {
            offsetX.floatValue = 0f
            offsetY.floatValue = 0f
        }
        if (event.action == MotionEvent.ACTION_UP || event.action == MotionEvent.ACTION_POINTER_UP) {
            dragState.intValue = -1
            // The drop point is the layout start plus the drag offset, mapped through Metrics and
            // truncated; e.g. startX 200 and offsetX 50 pass 250 to getOriginalX.
            val col = metricsState.value.getOriginalX(startX.floatValue + offsetX.floatValue).toInt()
            val row = metricsState.value.getOriginalY(startY.floatValue + offsetY.floatValue).toInt()
            val width = metricsState.value.getOriginalX(originX.floatValue).toInt()
            val height = metricsState.value.getOriginalY(originY.floatValue).toInt()
            viewModel.onCutoutDropped(Point(col, row), CutoutSize(width, height))
            viewModel.selectedCutoutIdState.value = null
            // Turning visibleState true here makes the tracking block below skip the releasing
            // event, so the offsets keep their values from the last move.
            visibleState.value = true
            cutoutX.floatValue = -1f
            cutoutY.floatValue = -1f
            draggingState.value = false
        }
        if (!visibleState.value && viewModel.getSelectedCutoutId() == cutout.id) {
            // -1 marks that the touch anchor has not been recorded yet
            if (cutoutX.floatValue == -1f) {
                cutoutX.floatValue = event.x
                cutoutY.floatValue = event.y
            }
            offsetX.floatValue = event.x - cutoutX.floatValue
            offsetY.floatValue = event.y - cutoutY.floatValue
        }
        viewModel.dismissTutorial()
        return onRelease(event, cutout)
    }
}
