/*
 * Maps an index argument to the type of the tile at that position.
 */
package app.tiles

import com.jalromex.sleepstories.domain.TileData

class TileTypeSelector(
    private val tiles: List<TileData>
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        return this.tiles[(p1 as Number).toInt()].type
    }
}
