package app.tiles

import com.jalromex.sleepstories.domain.TileData

/**
 * Calls [onTileClick] with the stored [tile], ignoring the tile passed in.
 */
class TileClickAction2(
    @JvmField val onTileClick: Function1<TileData, Unit>,
    @JvmField val tile: TileData,
) : Function1<TileData, Unit> {
    /**
     * The argument is discarded, so every call reports the same stored tile.
     */
    override operator fun invoke(event: TileData) = onTileClick(tile)
}
