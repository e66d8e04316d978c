/*
 * Renders one home tile group by picking a tile composable from the group's runtime type and
 * handing it the group's tiles, label and artwork. Tile-load callbacks are wrapped to add a second
 * argument: the group's label, or null for character groups.
 */
package app.home

import app.tiles.FavoritesSection
import app.tiles.ProfileHeader
import app.tiles.TileGrid
import app.tiles.TileHeaderRow
import app.tiles.TileList
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.jalromex.sleepstories.domain.CharactersTileGroup
import com.jalromex.sleepstories.domain.DefaultTileGroup
import com.jalromex.sleepstories.domain.FeaturedTileGroup
import com.jalromex.sleepstories.domain.PersonalTileGroup
import com.jalromex.sleepstories.domain.TileData
import com.jalromex.sleepstories.domain.TileGroup
import com.jalromex.sleepstories.domain.TrendingTileGroup

@Composable
private fun LazyItemScope.TileGroupListContent(
    tileGroup: TileGroup,
    homeSettings: HomeSettings,
    onLoadTiles: (TileData, String?) -> Unit,
    onLoadTileHeaderContent: (TileData) -> Unit
) {
    // The first matching subtype wins; a group of any other type renders nothing.
    if (tileGroup is FeaturedTileGroup) {
        // TileGrid alone gets the raw label, which may be null, plus the carousel settings; its
        // callback still turns a null label into "", so a tile from an unlabeled group arrives as
        // (tile, "").
        TileGrid(
            tileGroup.tiles,
            tileGroup.label,
            homeSettings.carouselSettings,
            onLoadTiles = { onLoadTiles(it, tileGroup.label ?: "") },
            onLoadTileHeaderContent = onLoadTileHeaderContent
        )
    } else if (tileGroup is DefaultTileGroup) {
        ProfileHeader(
            tileGroup.backgroundUrl,
            tileGroup.label ?: "",
            tileGroup.characterUrl,
            tileGroup.tiles,
            onLoadTiles = { onLoadTiles(it, tileGroup.label ?: "") },
            onLoadTileHeaderContent
        )
    } else if (tileGroup is PersonalTileGroup) {
        TileHeaderRow(
            tileGroup.label ?: "",
            tileGroup.characterLottieUrl,
            tileGroup.tiles,
            onLoadTiles = { onLoadTiles(it, tileGroup.label ?: "") },
            onLoadTileHeaderContent
        )
    } else if (tileGroup is TrendingTileGroup) {
        FavoritesSection(
            tileGroup.label ?: "",
            tileGroup.tiles,
            onLoadTiles = { onLoadTiles(it, tileGroup.label ?: "") },
            onLoadTileHeaderContent
        )
    } else if (tileGroup is CharactersTileGroup) {
        // Only this branch passes null as the label and omits onLoadTileHeaderContent.
        TileList(
            tileGroup.tiles,
            onLoadTiles = { onLoadTiles(it, null) })
    }
}
