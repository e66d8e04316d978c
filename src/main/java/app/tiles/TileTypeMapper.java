/*
 * Maps a list index to the type of the tile at that position through getType. An index outside the
 * list throws IndexOutOfBoundsException.
 */
package app.tiles;

import com.jalromex.sleepstories.domain.TileData;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class TileTypeMapper implements Function1 {
    public final List tiles;

    public TileTypeMapper(List tiles) {
        this.tiles = tiles;
    }

    @Override
    public final Object invoke(Object indexObject) {
        return ((TileData) this.tiles.get(((Number) indexObject).intValue())).getType();
    }
}
