/*
 * Turns a list index into a value: it looks up the item at that index and passes both the boxed
 * index and the item to the stored QuickCacheDefinition.
 */
package app.tiles;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class TileIndexMapper implements Function1 {
    public final QuickCacheDefinition keyFunction;
    public final List items;

    public TileIndexMapper(QuickCacheDefinition keyFunction, List items) {
        this.keyFunction = keyFunction;
        this.items = items;
    }

    @Override
    public final Object invoke(Object indexObject) {
        int index = ((Number) indexObject).intValue();
        Integer boxedIndex = index;
        // The index must lie within the list, otherwise get throws IndexOutOfBoundsException
        // before the key function runs.
        Object item = this.items.get(index);
        return this.keyFunction.invoke(boxedIndex, item);
    }
}
