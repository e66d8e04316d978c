/*
 * Draws the overlay of a featured tile inside a Column: a locked story shows only the lock marker,
 * and an unlocked one shows a favourite button.
 */
package app.tiles

import com.jalromex.sleepstories.data.model.story.Story
import com.jalromex.sleepstories.domain.TileData
import app.ui.components.favoriteButton
import app.ui.components.lockedTile
import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.ColumnScope

class FeaturedTileContent(
        private val tile: TileData,
        private val story: Story,
        private val onClick: (TileData) -> Unit
) {

    @Composable
    operator fun ColumnScope.invoke() {
        if (story.isLocked) {
            lockedTile()
        } else {
            // A tap reports the tile, not the story, to onClick.
            favoriteButton(
                isFavorite = story.isFavorited,
                onTileTap = { onClick(tile) }
            )
        }
    }
}
