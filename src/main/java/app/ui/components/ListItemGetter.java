package app.ui.components;

import java.util.ArrayList;
import kotlin.jvm.functions.Function1;

public final class ListItemGetter implements Function1 {
    public final ArrayList items;

    public ListItemGetter(final ArrayList items) {
        this.items = items;
    }

    @Override
    public final Object invoke(final Object o) {
        // intValue() truncates a Long outside int range. get() throws IndexOutOfBoundsException
        // for an index outside 0 to size minus 1.
        final int intValue = ((Number)o).intValue();
        // only touches the item at the index; no value is produced
        this.items.get(intValue);
        return null;
    }
}
