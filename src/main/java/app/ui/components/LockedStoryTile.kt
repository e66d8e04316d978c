/*
 * Overlay for a story tile inside a Box: a locked story gets the locked tile, an unlocked one gets
 * the favorite button only when showSpinner is true, and otherwise nothing is drawn.
 */
package app.ui.components

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import com.jalromex.sleepstories.data.model.story.Story

internal class LockedStoryTile(
    private val story: Story,
    private val showSpinner: Boolean,
    private val enabled: Boolean,
    private val onClick: () -> Unit,
) {
    @Composable
    operator fun BoxScope.invoke() {
        if (story.isLocked()) {
            lockedTile()
        } else {
            if (showSpinner) {
                favoriteButton(onClick = onClick, enabled = enabled)
            }
        }
    }
}
