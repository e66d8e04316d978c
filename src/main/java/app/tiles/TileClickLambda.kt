/*
 * Adapts a tile click handler to Function1, always passing the captured tile and ignoring the
 * argument it is invoked with.
 */
package app.tiles

import com.jalromex.sleepstories.domain.TileData

class TileClickLambda : Function1<TileData, Unit> {
    private val onClick: (TileData) -> Unit
    private val tile: TileData

    constructor(onClick: (TileData) -> Unit, tile: TileData) {
        this.onClick = onClick
        this.tile = tile
    }

    override fun invoke(p1: TileData) {
        return onClick.invoke(tile)
    }
}
