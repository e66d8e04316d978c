/*
 * Layout callback for one cutout that copies the halves of window.Z(0L) and window.a() into shared
 * float states. While the cutout is visible, it can refresh offsetX/offsetY and scrollState.
 * Whenever the selected id equals this cutout's, it fills the start and pointer states, sets
 * draggingState true and derives cutoutX/cutoutY from them.
 */
package puzzle

import s2.Z
import s2.a
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.LayoutCoordinates

class PuzzleOffsetUpdater(
    private val visibleState: MutableState<Boolean>,
    private val cutout: PuzzleCutout,
    private val viewModel: PuzzleViewModel,
    private val scrollState: MutableIntState,
    private val offsetX: MutableFloatState,
    private val offsetY: MutableFloatState,
    private val startX: MutableFloatState,
    private val startY: MutableFloatState,
    private val pointerX: MutableFloatState,
    private val pointerY: MutableFloatState,
    private val draggingState: MutableState<Boolean>,
    private val cutoutX: MutableFloatState,
    private val cutoutY: MutableFloatState
) : (LayoutCoordinates) -> Unit {
    override fun invoke(window: LayoutCoordinates) {
        val id = cutout.id
        if (visibleState.value) {
            val scroll = scrollState
            // Once scrollState holds an id other than -1, only the cutout with id 0 keeps
            // refreshing these values while visible.
            if (scroll.intValue == -1 || id == 0) {
                val px = Float.fromBits((window.Z(0L) shr 32).toInt())
                val sizeX = (window.a() shr 32).toInt()
                // Example: a high half of Z at 20.0 and of a() at 101 give offsetX 20 + 50.5 =
                // 70.5.
                offsetX.floatValue = px + sizeX / 2f
                val py = Float.fromBits((window.Z(0L).toInt()))
                val sizeY = window.a().toInt()
                offsetY.floatValue = py + sizeY / 2f
                scroll.intValue = id
            }
        }
        val selectedId = viewModel.getSelectedCutoutId()
        if (selectedId != null && selectedId == id) {
            val px = Float.fromBits((window.Z(0L) shr 32).toInt())
            startX.floatValue = px
            val py = Float.fromBits((window.Z(0L).toInt()))
            startY.floatValue = py
            pointerX.floatValue = window.a().toInt().toFloat()
            pointerY.floatValue = (window.a() shr 32).toInt().toFloat()
            draggingState.value = true
            // startX is set just above, so cutoutX is this pass's high half of Z plus pointerY,
            // the high half of a(); cutoutY pairs the low halves.
            cutoutX.floatValue = startX.floatValue + pointerY.floatValue
            cutoutY.floatValue = startY.floatValue + pointerX.floatValue
        }
    }
}
