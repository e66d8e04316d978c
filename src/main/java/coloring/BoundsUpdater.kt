/*
 * Moves two float states to a point near a laid-out item, but only for the selected bounds id, or
 * for id 6 when nothing is selected. The instance works as a layout callback: each call reads the
 * item's window position and checks it against the metrics' vertical range. For any other id it
 * leaves both states unchanged.
 */
package coloring

import android.content.Context
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.LayoutCoordinates
import app.coloring.Bounds
import com.jalromex.sleepstories.domain.Metrics
import ui.components.toDp

class BoundsUpdater(
    val targetState: MutableState<Bounds?>,
    val bounds: Bounds,
    val metrics: Metrics,
    val piece: ColoringScreen.GridSize,
    val context: Context,
    val xState: MutableFloatState,
    val yState: MutableFloatState
) : (LayoutCoordinates) -> Unit {
    override fun invoke(coordinates: LayoutCoordinates) {
        val target = bounds.id

        // With nothing selected, only id 6 follows its position
        if (targetState.value != null && targetState.value?.id == target ||
            targetState.value == null && target == 6
        ) {
            val x = coordinates.localToWindow(Offset.Zero).x
            val y = coordinates.localToWindow(Offset.Zero).y
            // Both the top edge and the top edge plus padding must pass isInYBounds. For example,
            // padding 12 at (100, 200) gives x 106 and y 204, while any failed check writes 0f to
            // both states.
            if (metrics.isInYBounds(y)) {
                if (metrics.isInYBounds(piece.padding.toDp(context) + y)) {
                    xState.value = piece.padding.toDp(context) / 2 + x
                    yState.value = piece.padding.toDp(context) / 3 + y
                } else {
                    xState.value = 0f
                    yState.value = 0f
                }
            } else {
                xState.value = 0f
                yState.value = 0f
            }
        }
    }
}
