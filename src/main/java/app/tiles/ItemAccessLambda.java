/*
 * Reads the item at the given numeric index of the captured list and returns null. An index
 * outside the list still makes get throw.
 */
package app.tiles;

import java.util.List;
import kotlin.jvm.functions.Function1;

public final class ItemAccessLambda implements Function1 {
    public final List items;

    public ItemAccessLambda(List items) {
        this.items = items;
    }

    @Override
    public final Object invoke(Object obj) {
        int index = ((Number) obj).intValue();
        this.items.get(index);
        return null;
    }
}
