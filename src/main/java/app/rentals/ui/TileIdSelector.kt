/*
 * Uses each tile's id as its grid key, ignoring the index.
 */
package app.rentals.ui

import com.jalromex.sleepstories.domain.TileData

class TileIdSelector : (Int, TileData) -> Any {
    override fun invoke(index: Int, data: TileData): Any = data.id
}
