/*
 * Adapts a stored button callback into a composable slot that draws one bottom action button,
 * ignoring the animated-visibility scope it receives.
 */
package app.search.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import app.ui.components.BottomActionButtons

internal class AnimatedCollectionContent(
    private val buttonContent: () -> Unit
) {

    @Composable
    operator fun invoke(scope: AnimatedVisibilityScope) {
        BottomActionButtons.BottomActionButton(
            content = buttonContent
        )
    }
}
