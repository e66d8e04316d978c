/*
 * Adds one lazy list item per tile, keyed by tile id and drawn by TileListItemContent with the row
 * style and both click handlers.
 */
package app.tiles

import com.jalromex.sleepstories.domain.TileData
import androidx.compose.foundation.lazy.LazyListScope

class LazyRowTiles(
    private val tiles: List<TileData>,
    private val listStyle: HomeRowSettings,
    private val onItemClick: (TileData) -> Unit,
    private val onItemLongClick: (TileData) -> Unit
) {
    operator fun LazyListScope.invoke() {
          // Tile ids must be distinct because they are lazy list keys; every item shares one
          // content type, the list itself.
          items(
              count = tiles.size,
              key = { tiles[it].id },
              contentType = { _ -> tiles }
          ) { index ->
              TileListItemContent(
                  index = index,
                  items = tiles,
                  listStyle = listStyle,
                  onItemClick = onItemClick,
                  onItemLongClick = onItemLongClick
              )

        }
    }
}
