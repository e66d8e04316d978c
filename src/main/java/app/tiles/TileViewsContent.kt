package app.tiles

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import app.ui.components.characterTile
import app.ui.components.interactiveTile
import app.ui.components.playlistTile
import app.ui.components.storyTile
import com.jalromex.sleepstories.domain.CollectionTileData
import com.jalromex.sleepstories.domain.InteractiveTileData
import com.jalromex.sleepstories.domain.PlaylistTileData
import com.jalromex.sleepstories.domain.StoryTileData
import com.jalromex.sleepstories.domain.TileData

/**
 * The home rows' tile renderer, TileViews.TileContent, in plain Compose. TileViews.kt holds the
 * same object in lowered form together with five tile-group layouts (TileList, ProfileHeader,
 * LabeledTileRow, TileHeaderRow, FavoritesSection) that nothing built calls and that read
 * HomeRowSettings members found nowhere (compact, expanded, tileListHeight, headerRowHeight, …);
 * it stays out and this file stands for it with the one member callers use (RentalsTileBinder).
 */
object TileViews {

    /** Background colours cycled through for collection tiles. */
    private val colors = listOf(Color(0xFFFFAF57), Color(0xFF72D7F2), Color(0xFFB6ABFE), Color(0xFF83DDA7))

    /**
     * Draws [tileData] by its type, [height] tall: story, playlist and interactive tiles are sized
     * from height alone; a collection tile gets its colour from [index] and uses [width]. Tapping
     * reports the tile to [onTileTapped]. Any other type draws nothing.
     */
    @JvmStatic
    @Composable
    fun TileContent(
        height: Float,
        width: Float = 0f,
        tileData: TileData,
        index: Int,
        onTileTapped: (TileData) -> Unit,
        @Suppress("UNUSED_PARAMETER") onFavoriteTapped: ((TileData) -> Unit)? = null,
    ) {
        when (tileData) {
            is StoryTileData -> storyTile(
                tileData.story,
                Dp(height),
                tileData.story.isFavorited,
                onTileTap = { onTileTapped(tileData) },
                onPlay = null
            )
            is PlaylistTileData -> playlistTile(tileData.playlist, Dp(height)) { onTileTapped(tileData) }
            is InteractiveTileData -> interactiveTile(tileData.interactive, Dp(height)) { onTileTapped(tileData) }
            is CollectionTileData -> {
                // Colours repeat every four tiles; the colour is kept per collection.
                val color = remember(tileData.collection.id) { colors[index % colors.size] }
                characterTile(color, tileData.collection.moshlingUrl ?: "", Dp(height), Dp(width)) { onTileTapped(tileData) }
            }
            else -> {}
        }
    }
}
