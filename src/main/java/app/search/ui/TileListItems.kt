/*
 * Renders the search tile at an index, choosing a story tile or a playlist tile by the tile's type
 * and drawing nothing for any other type. Each click callback is remembered by navigator and item,
 * so it is rebuilt only when one of them changes.
 */
package app.search.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.window.area.a_2
import app.search.SearchViewModel
import app.ui.components.playlistTile
import app.ui.components.storyTile
import com.jalromex.sleepstories.domain.PlaylistTileData
import com.jalromex.sleepstories.domain.StoryTileData
import com.jalromex.sleepstories.domain.TileData
import app.paging.v_2
import androidx.compose.runtime.snapshots.SnapshotStateList

class TileListItems(
    val tiles: SnapshotStateList<TileData>,
    val navigator: SearchViewModel
) {
    @Composable
    operator fun invoke(items: v_2, index: Int) {
        // index must be within the bounds of tiles, or get throws.
        val item = tiles.get(index)
        when (item) {
            is StoryTileData -> {
                val story = item.story
                val favorited = item.story.isFavorited
                // Favoriting is offered only for stories whose isBreathing flag is false.
                val allowFavorite = !item.story.isBreathing
                val onTileSelected = remember(navigator, item) {
                    StoryTileOpenAction(navigator, item)
                }
                val onFavoriteSelected = remember(navigator, item) {
                    StoryTileDeleteAction(navigator, item)
                }
                val onContentTypeSelected = remember(navigator, item) {
                    a_2(1, navigator, item)
                }
                storyTile(story, Modifier, favorited, allowFavorite, true, onTileSelected, onFavoriteSelected, onContentTypeSelected)
            }

            is PlaylistTileData -> {
                val playlist = item.playlist
                val clickableCb = remember(navigator, item) {
                    // On click, kind 0 of PlaylistCallback selects this tile's playlist in the
                    // view model.
                    PlaylistCallback(0, navigator, item)
                }
                playlistTile(playlist, Modifier, clickableCb)
            }

            else -> {}
        }
    }
}
