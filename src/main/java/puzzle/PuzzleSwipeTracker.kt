/*
 * Touch listener that stores the touched cutout as the selected one and always returns true. A
 * down event records the pointer in cutoutScaleX/Y. Each move compares the vertical and horizontal
 * change since the last recorded point, then records the new point.
 */
package puzzle

import android.view.MotionEvent
import kotlin.math.abs

class PuzzleSwipeTracker(
    private val viewModel: PuzzleViewModel
) : (MotionEvent, PuzzleCutout) -> Boolean {
    override fun invoke(event: MotionEvent, cutout: PuzzleCutout): Boolean {
        viewModel.selectedCutout = cutout

        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                viewModel.cutoutScaleX = event.x
                viewModel.cutoutScaleY = event.y
            }
            MotionEvent.ACTION_MOVE -> {
                // A mostly horizontal move picks the cutout up, a mostly vertical one clears the wrong-drop state
                if (abs(viewModel.cutoutScaleY - event.y) >= abs(viewModel.cutoutScaleX - event.x)) {
                    viewModel.wrongDropState.value = false
                } else {
                    viewModel.selectedCutout?.takeIf { it.show }?.also {
                        viewModel.selectedCutoutIdState.value = it.id
                        viewModel.draggedCutoutState.value = it.id
                    }
                    viewModel.soundEnabledState.value = false
                }
                viewModel.cutoutScaleX = event.x
                viewModel.cutoutScaleY = event.y
            }
        }
        return true
    }
}
