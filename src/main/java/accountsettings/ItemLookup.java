/*
 * Maps a list index to null, reading items at that index first, so an index outside the list
 * throws IndexOutOfBoundsException.
 */
package accountsettings;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

public final class ItemLookup implements Function1 {
    public final java.util.ArrayList items;

    public ItemLookup(java.util.ArrayList items) {
        this.items = items;
    }

    @Override
    public final Object invoke(Object index) {
        int position = ((Number) index).intValue();
        this.items.get(position);
        return null;
    }
}
