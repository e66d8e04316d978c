/*
 * Function1 that reads the list element at the given index, discards it and always returns null;
 * an index outside the list throws.
 */
package app.settings;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class IconIndexCallback implements Function1 {
    public final List icons;

    public IconIndexCallback(List list) {
        this.icons = list;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object p1) {
        this.icons.get(((Number) p1).intValue());
        return null;
    }
}
