/*
 * Lays out a group of tiles as an optional heading above a horizontally scrolling row. Only story
 * tiles are drawn, all at the caller's fixed width, and each tap is forwarded to the caller.
 */
package app.tiles

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.ui.components.storyTile
import com.jalromex.sleepstories.domain.StoryTileData
import com.jalromex.sleepstories.domain.TileData

/**
 * A titled horizontal row of story tiles of the given width. Tapping a tile hands it to
 * onTileTapped; tiles of other types are not drawn.
 */
@Composable
fun SimpleTileGroup(
  showTitle: Boolean,
  title: String?,
  tileWidth: Dp,
  tiles: List<TileData>,
  onTileTapped: (TileData) -> Unit,
) {
  Column {
    // The heading appears only when it is asked for and a title exists, so a null title with
    // showTitle true draws no heading.
    if (showTitle && title != null) {
      Text(
        text = title,
        modifier = Modifier.padding(start = 20.dp, end = 20.dp, bottom = 12.dp),
        color = Color.White,
        style = MaterialTheme.typography.titleMedium
      )
    }
    LazyRow(
      contentPadding = PaddingValues(horizontal = 20.dp),
      horizontalArrangement = Arrangement.spacedBy(12.dp)
    ) {
      // Keying by tile id keeps each item's state with its tile when the list changes. Lazy-list
      // keys must be unique, so two tiles with the same id cannot share a row.
      items(tiles, key = { it.id }) { tile ->
        if (tile is StoryTileData) {
          // Each story tile is drawn with loading set to false and at tileWidth. The tap reports
          // the whole TileData to the caller, not just the story.
          storyTile(story = tile.story, width = tileWidth, loading = false, onTileTap = { onTileTapped(tile) })
        }
      }
    }
  }
}
