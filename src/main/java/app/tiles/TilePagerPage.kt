/*
 * Renders one page of a looping tile carousel: it derives the page's distance from the pager
 * position and passes it, with the layout settings and density, to TileCell.
 */
package app.tiles

import com.jalromex.sleepstories.domain.TileData
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.PagerScope

class TilePagerPage(
    private val pagerState: PagerState,
    private val pageMetrics: FavouritesCarouselSettings,
    private val tiles: List<TileData>,
    private val onTileClick: (TileData) -> Unit,
    private val onTileLongClick: (TileData) -> Unit
) {@OptIn(ExperimentalFoundationApi::class)
@Composable
 operator fun PagerScope.invoke (
     page: Int
 ) {
     val density = LocalDensity.current
     // derivedStateOf limits recomposition to changes in the distance, and the remember keys
     // rebuild it when the pager or the page changes.
     val pageOffsetFractionState = remember(pagerState, page) {
         derivedStateOf { pagerState.calculateDistanceTo(page) }
     }
     val pageOffsetFraction = pageOffsetFractionState.value
     // A NaN distance draws nothing for this page.
     if (!pageOffsetFraction.isNaN()) {
         // page % tiles.size wraps page indices onto the tiles, so tiles must not be empty.
         TileCell(
             pageMetrics = pageMetrics,
             pageOffset = pageOffsetFraction,
             density = density,
             tile = tiles[page % tiles.size],
             onTileClick = onTileClick,
             onTileLongClick = onTileLongClick
         )
     }
 }
}
