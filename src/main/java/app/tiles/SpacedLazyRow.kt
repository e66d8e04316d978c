/*
 * Adds one lazy list item per tile, keyed by id and drawn by TileItemLambda with a fixed spacing
 * and only a click handler.
 */
package app.tiles

import com.jalromex.sleepstories.domain.TileData
import androidx.compose.foundation.lazy.LazyListScope

class SpacedLazyRow(
    private val tiles: List<TileData>,
    private val spacing: Float,
    private val onItemClick: (TileData) -> Unit) {

    operator fun LazyListScope.invoke() {
        // Tile ids must be distinct, and all items share the list as their content type.
        items(
            count = tiles.size,
            key = { tiles[it].id },
            contentType = { _ -> tiles }
        ) { index ->
            TileItemLambda(
                index = index,
                items = tiles,
                spacing = spacing,
                onItemClick = onItemClick
            )
        }
    }
}
