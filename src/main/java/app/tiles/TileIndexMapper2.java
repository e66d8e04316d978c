/*
 * Maps an index to a result by fetching the item at that position and calling the stored
 * TileIdOrCacheFunction with the boxed index and the item.
 */
package app.tiles;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class TileIndexMapper2 implements Function1 {
    public final TileIdOrCacheFunction keyFunction;
    public final List items;

    public TileIndexMapper2(TileIdOrCacheFunction keyFunction, List items) {
        this.keyFunction = keyFunction;
        this.items = items;
    }

    @Override
    public final Object invoke(Object indexObject) {
        int index = ((Number) indexObject).intValue();
        Integer boxedIndex = index;
        // An out-of-range index makes get throw IndexOutOfBoundsException, so keyFunction is not
        // reached.
        Object item = this.items.get(index);
        return this.keyFunction.invoke(boxedIndex, item);
    }
}
