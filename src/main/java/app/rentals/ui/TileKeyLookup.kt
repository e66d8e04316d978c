package app.rentals.ui

import com.jalromex.sleepstories.domain.TileData

/** The lazy grid's item key at an index: selector applied to the index and the tile there. */
class TileKeyLookup(
    private val selector: (Int, TileData) -> Any,
    private val tiles: List<TileData>,
) : (Int) -> Any {
    override fun invoke(index: Int): Any = selector(index, tiles[index])
}
