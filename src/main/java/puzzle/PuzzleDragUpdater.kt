/*
 * Layout callback for one cutout that copies the halves of window.Z(0L) and window.a() into shared
 * float states. While visibleState is true, it sets offsetX/offsetY to Z's halves plus half of
 * a()'s halves and records the id in scrollState, but only when scrollState is -1, the id is 0 or
 * maxX is negative. While flagState is false and the selected id equals this cutout's, it fills
 * the start, pointer and cutout states and sets cutoutX to true.
 */
package puzzle

import s2.Z
import s2.a
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.LayoutCoordinates

class PuzzleDragUpdater(
    private val visibleState: MutableState<Boolean>,
    private val cutout: PuzzleCutout,
    private val flagState: MutableState<Boolean>,
    private val viewModel: PuzzleViewModel,
    private val scrollState: MutableIntState,
    private val offsetX: MutableFloatState,
    private val offsetY: MutableFloatState,
    private val startX: MutableFloatState,
    private val startY: MutableFloatState,
    private val pointerX: MutableFloatState,
    private val pointerY: MutableFloatState,
    private val cutoutX: MutableState<Boolean>,
    private val cutoutY: MutableFloatState,
    private val cutoutSize: MutableFloatState
) : (LayoutCoordinates) -> Unit {
    override fun invoke(window: LayoutCoordinates) {
        val id = cutout.id
        if (visibleState.value) {
            val scroll = scrollState
            // Size and position are packed longs: x/width in the high 32 bits, y/height in the low 32 bits
            val maxX = offsetX.floatValue - (window.a() shr 32).toInt() / 2f
            // Example: offsetX 40 and a high half of 100 give maxX 40 - 50 = -10, so the values
            // are refreshed; once scrollState holds an id, a non-zero id refreshes only this way.
            if (scroll.intValue == -1 || id == 0 || maxX < 0f) {
                val px = Float.fromBits((window.Z(0L) shr 32).toInt())
                offsetX.floatValue = px + (window.a() shr 32).toInt() / 2f
                val py = Float.fromBits((window.Z(0L).toInt()))
                offsetY.floatValue = py + (window.a().toInt()) / 2f
                scroll.intValue = id
            }
        }
        if (!flagState.value) {
            val selectedId = viewModel.getSelectedCutoutId()
            if (selectedId != null && selectedId == id) {
                val px = Float.fromBits((window.Z(0L) shr 32).toInt())
                startX.floatValue = px
                val py = Float.fromBits((window.Z(0L).toInt()))
                startY.floatValue = py
                pointerX.floatValue = window.a().toInt().toFloat()
                // pointerX takes a()'s low half and pointerY its high half. Below, cutoutY sums
                // the high halves of a() and Z(0L), and cutoutSize sums the low halves.
                pointerY.floatValue = (window.a() shr 32).toInt().toFloat()
                cutoutX.value = true
                val baseY = Float.fromBits((window.Z(0L) shr 32).toInt())
                cutoutY.floatValue = (window.a() shr 32).toInt() + baseY
                val baseX = Float.fromBits((window.Z(0L).toInt()))
                cutoutSize.floatValue = window.a().toInt() + baseX
            }
        }
    }
}
