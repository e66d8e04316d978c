/*
 * Takes a Number index, reads that element of items and always returns null. An index outside the
 * list throws IndexOutOfBoundsException.
 */
package app.rentals.ui;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class RentalsIndexLookup implements Function1 {
    public final List items;

    public RentalsIndexLookup(List list) {
        this.items = list;
    }

    @Override
    public final Object invoke(Object obj) {
        int index = ((Number) obj).intValue();
        this.items.get(index);
        return null;
    }
}
