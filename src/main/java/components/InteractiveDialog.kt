package components

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import app.interactive2.InteractiveBoxMeasurement
import app.interactive2.PlayerButtons

/**
 * The frame of an interactive game screen (app.interactive2.PlayerButtons): the game content, the
 * loader while loading, and the activities, forward (and, in puzzle mode, puzzle) buttons.
 */
@Composable
fun drawInteractiveDialog(
    isPuzzleMode: Boolean,
    isVisible: Boolean,
    isLoading: Boolean,
    onClickActivities: () -> Unit,
    onClickForward: () -> Unit,
    onClickPuzzle: (() -> Unit)?,
    onClickClose: (() -> Unit)?,
    content: @Composable BoxScope.(InteractiveBoxMeasurement) -> Unit,
) {
    PlayerButtons(isVisible, isLoading, isPuzzleMode, onClickActivities, onClickForward, onClickPuzzle, onClickClose, content)
}
