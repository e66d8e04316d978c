/*
 * Forwards any tap to onTileTapped with the stored tile, ignoring its argument.
 */
package app.rentals.ui

import com.jalromex.sleepstories.domain.TileData

class TileTapAction(val onTileTapped: (TileData) -> Unit, val tile: TileData) : (TileData) -> Unit {
    override fun invoke(it: TileData) = onTileTapped.invoke(tile)
}
