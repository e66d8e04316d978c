/*
 * Supplies LazyVerticalGrid content as a class that adds one item per tile when invoked, and none
 * for an empty list. Keys come from TileKeyLookup over a TileIdSelector and content types from
 * RentalsIndexLookup. Each cell is drawn by RentalsTileBinder, wrapped as a composable lambda.
 */
package app.rentals.ui

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import app.tiles.HomeRowSettings
import com.jalromex.sleepstories.domain.TileData

class TileGridContent(
    val tiles: List<TileData>,
    val tileDependencies: HomeRowSettings,
    val onTileTapped: (TileData) -> Unit,
) : (LazyGridScope) -> Unit {
    override fun invoke(it: LazyGridScope) {
        it.items(
            count = tiles.size,
            key = TileKeyLookup(TileIdSelector(), tiles),
            contentType = RentalsIndexLookup(tiles),
            itemContent = composableLambdaInstance(
                -1942245546,
                true,
                RentalsTileBinder(tiles, tileDependencies, onTileTapped),
            ) as @Composable LazyGridItemScope.(Int) -> Unit,
        )
    }
}
