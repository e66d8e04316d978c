package app.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** The close cross at the end of a header or banner. */
@Composable
fun BottomActionButtons(
    modifier: Modifier = Modifier,
    onClose: () -> Unit,
) {
    CloseButton(modifier, onClose)
}

/** The title-bar buttons, under the names the search screens call them by. */
object BottomActionButtons {
    /** The back arrow; a tap calls [content]. */
    @Composable
    fun BottomActionButton(
        modifier: Modifier = Modifier,
        content: () -> Unit,
    ) {
        app.ui.components.BottomActionButton(modifier, content)
    }

    /** The close cross. */
    @Composable
    fun CloseButton(
        modifier: Modifier = Modifier,
        onClick: () -> Unit,
    ) {
        app.ui.components.CloseButton(modifier, onClick)
    }
}
