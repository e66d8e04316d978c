/*
 * Composable that draws an interactive tile for the holder's content and wires its tap to a
 * ViewModelAction.
 */
package app.home

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.ui.components.interactiveTile
import app.ui.components.tileSize

class InteractiveContentLambda(
    private val viewModel: InteractiveViewHolder,
    private val actions: HomeActionListener?,
    private val playlistId: String?
) {

    @Composable
    operator fun invoke() {
        interactiveTile(
            interactive = viewModel.interactive,
            width = t3.g_2(
                t3.i_2.c(tileSize)
            ),
            onTileTap = remember(actions, viewModel, playlistId) {
                ViewModelAction(actions, viewModel)
            }
        )
    }
}
