/*
 * Adapts an index-only callback to TileIdSelector. It unboxes the Number index, fetches the
 * TileData at that index from items, passes both to the selector and returns the selector's
 * result. An out-of-range index throws.
 */
package app.rentals.ui;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class RentalsItemCallback implements Function1 {
    public final TileIdSelector selector;
    public final List items;

    public RentalsItemCallback(TileIdSelector tileIdSelector, List list) {
        this.selector = tileIdSelector;
        this.items = list;
    }

    @Override
    public final Object invoke(Object obj) {
        int index = ((Number) obj).intValue();
        return this.selector.invoke(Integer.valueOf(index), (com.jalromex.sleepstories.domain.TileData) this.items.get(index));
    }
}
