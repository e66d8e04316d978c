/*
 * Wraps tile-screen UI steps as invokable objects: one forwards a titled tile list and its click
 * handlers to TileGrid, and the other adds pointer drag deltas to shared offset states.
 */
package app.tiles

import com.jalromex.sleepstories.domain.TileData
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputChange

class CrossPromoLambda(

    ) { @Composable
    operator fun invoke (
        title: String,
        tiles: List<TileData>,
        onItemClick: (TileData) -> Unit,
        onItemLongClick: (TileData) -> Unit,) {
        // Passes every argument through unchanged; the class holds no state.
        TileGrid(
            title = title,
            tiles = tiles,
            onItemClick = onItemClick,
            onItemLongClick = onItemLongClick
        )
    }
}

// Moves the offsets by the drag amount unless dragging is blocked.
class DragOffsetLambda(
    private val offsetX: MutableFloatState,
    private val offsetY: MutableFloatState,
    private val isDragBlocked: MutableState<Boolean>,
    private val onDragged: () -> Unit
) {
    operator fun invoke(change: PointerInputChange, dragAmount: Offset) {
        // The flag is read on each drag event, so blocking mid-gesture freezes the offsets from
        // the next event on.
        if (!isDragBlocked.value) {
            offsetX.floatValue += dragAmount.x
            offsetY.floatValue += dragAmount.y
            onDragged()
        }
    }
}
