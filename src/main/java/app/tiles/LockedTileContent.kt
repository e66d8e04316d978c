/*
 * Shows the lock marker inside a Column when the interactive item is locked, and emits nothing
 * otherwise.
 */
package app.tiles

import com.jalromex.sleepstories.domain.Interactive
import app.ui.components.lockedTile
import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.ColumnScope

class LockedTileContent(
    private val interactive: Interactive
) {

    @Composable
    operator fun ColumnScope.invoke() {
        if (interactive.isLocked) {
            lockedTile()
        }
    }

}
