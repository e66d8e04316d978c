/*
 * Maps a list index to the type of the TileData at that position by casting the item and calling
 * getType. An index outside the list or an item that is not a TileData throws.
 */
package app.tiles;

import com.jalromex.sleepstories.domain.TileData;

import java.util.List;
import kotlin.jvm.functions.Function1;

public final class TileTypeSelector implements Function1 {
    public final List tiles;

    public TileTypeSelector(List tiles) {
        this.tiles = tiles;
    }

    @Override
    public final Object invoke(Object obj) {
        int index = ((Number) obj).intValue();
        TileData tileData = (TileData) this.tiles.get(index);
        return tileData.getType();
    }
}
