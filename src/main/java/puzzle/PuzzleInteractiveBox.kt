/*
 * Lays out the puzzle board and turns raw touches into drops. Each tray piece keeps its own drag
 * offset, touch start and resting position on the board, and on release their sum goes to the view
 * model. Once the board has been laid out, its coordinates give tray positions the same frame as
 * the pieces' places.
 */
package puzzle

import android.content.Context
import android.view.MotionEvent
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.pointerInteropFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import app.interactive2.MoshiTakeover
import app.ui2.CutoutSize
import app.ui2.Point
import coil.compose.AsyncImage
import java.io.File
import kotlin.math.roundToInt

/**
 * The puzzle board: the picture at its own pixel size from the top-left corner, the placed pieces
 * at their places on it, and a tray of the pieces still to place along the bottom. A piece is
 * dragged from the tray with the finger (the touch also goes to onItemClick, which picks it up);
 * on release the view model checks the drop against the piece's place. The win shows the
 * celebration over the board, after which the puzzle ends.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun PuzzleInteractiveBox(
    items: List<PuzzleCutout>,
    viewModel: PuzzleViewModel,
    context: Context,
    onItemClick: (MotionEvent, PuzzleCutout) -> Boolean,
    slideState: MutableFloatState,
    bounceState: MutableFloatState,
    hintVisibleState: MutableState<Boolean>,
    glowState: MutableFloatState,
    selectedItemState: MutableState<PuzzleCutout?>,
    showContentState: MutableState<Boolean>,
    spacingState: MutableFloatState,
) {
    // Nothing is drawn until the view model has an interactive; the early return leaves the board
    // empty.
    val interactive = viewModel.currentInteractiveLiveData.observeAsState().value ?: return
    // Pixel sizes are divided by this to get dp, so a 300 px piece on a density-2 screen is laid
    // out at 150 dp, which is still 300 px.
    val density = LocalDensity.current.density
    // Tray pieces are measured against these coordinates, so drop points share a frame with the
    // pieces' xCoord and yCoord.
    val board = remember { mutableStateOf<LayoutCoordinates?>(null) }
    Box(modifier = Modifier.fillMaxSize().onGloballyPositioned { board.value = it }) {
        AsyncImage(
            model = File(interactive.backgroundImage),
            contentDescription = null,
            modifier = Modifier.align(Alignment.TopStart),
            alignment = Alignment.TopStart,
            contentScale = ContentScale.None,
        )
        // Placed pieces sit at their places on the picture.
        for (cutout in items.filter { !it.show }) {
            AsyncImage(
                model = File(cutout.cutoutImage),
                contentDescription = null,
                modifier = Modifier
                    .offset { IntOffset(cutout.xCoord, cutout.yCoord) }
                    .size((cutout.size.width / density).dp, (cutout.size.height / density).dp),
            )
        }
        Row(modifier = Modifier.align(Alignment.BottomCenter).padding(bottom = 10.dp)) {
            for (cutout in items.filter { it.show }) {
                // These states are keyed by piece id, so each piece keeps its own drag state as
                // the tray list shrinks.
                val dragOffset = remember(cutout.id) { mutableStateOf(Offset.Zero) }
                val touchStart = remember(cutout.id) { mutableStateOf(Offset.Zero) }
                // onGloballyPositioned comes before offset in the chain, so this stays the piece's
                // resting spot and leaves the drag out.
                val position = remember(cutout.id) { mutableStateOf(Offset.Zero) }
                AsyncImage(
                    model = File(cutout.cutoutImage),
                    contentDescription = null,
                    modifier = Modifier
                        .padding(horizontal = 10.dp)
                        .size((cutout.size.width / density).dp, (cutout.size.height / density).dp)
                        .onGloballyPositioned { piece ->
                            board.value?.let { position.value = it.localPositionOf(piece, Offset.Zero) }
                        }
                        .offset { IntOffset(dragOffset.value.x.roundToInt(), dragOffset.value.y.roundToInt()) }
                        .pointerInteropFilter { event ->
                            when (event.actionMasked) {
                                MotionEvent.ACTION_DOWN -> {
                                    touchStart.value = Offset(event.rawX, event.rawY)
                                    // Each new touch clears the selection; onItemClick, called
                                    // after this block, gets the same event.
                                    selectedItemState.value = null
                                }
                                // Raw screen coordinates are used: a touch at (100, 900) moved to
                                // (160, 700) gives an offset of (60, -200).
                                MotionEvent.ACTION_MOVE ->
                                    dragOffset.value = Offset(event.rawX, event.rawY) - touchStart.value
                                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                                    // Only the piece the view model holds as selected is dropped;
                                    // any other piece just snaps back.
                                    if (viewModel.getSelectedCutoutId() == cutout.id) {
                                        // A piece resting at (40, 1200) and dragged by (60, -200)
                                        // reports (100, 1000), together with its pixel size.
                                        viewModel.onCutoutDropped(
                                            Point(
                                                (position.value.x + dragOffset.value.x).roundToInt(),
                                                (position.value.y + dragOffset.value.y).roundToInt(),
                                            ),
                                            CutoutSize(cutout.size.width, cutout.size.height),
                                        )
                                        // Cleared so that a later release does not drop this piece
                                        // again.
                                        viewModel.selectedCutoutIdState.value = null
                                    }
                                    // Reset on each release or cancel, so the piece draws in its
                                    // tray slot again unless the drop took it out of the tray.
                                    dragOffset.value = Offset.Zero
                                }
                            }
                            // The value onItemClick returns is the filter's result, which tells
                            // whether the event was consumed.
                            onItemClick(event, cutout)
                        },
                )
            }
        }
        // The celebration covers the board, and its end hands control back to the view model.
        if (showContentState.value) {
            MoshiTakeover(null) { viewModel.onCelebrationFinished() }
        }
    }
}
