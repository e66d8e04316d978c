/*
 * Repeats one TileComposablesKt.tileContent call with the captured values each time the composer
 * invokes it. Two modifiers, a Dp, a title, a select callback and six three-argument callbacks go
 * across in constructor order. flags becomes the changed mask, and extraFlags is passed as the
 * last argument, with a literal 0 between them. The Integer the composer hands in is unboxed and
 * ignored.
 */
package app.ui.components;

import kotlin.Unit;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.unit.Dp;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class FilterChipsContent implements Function2 {
    public final Modifier modifier;
    public final Modifier label;
    public final Dp shape;
    public final String title;
    public final Function0 onSelect;
    public final Function3 onChip1;
    public final Function3 onChip2;
    public final Function3 onChip3;
    public final Function3 onChip4;
    public final Function3 onChip5;
    public final Function3 onChip6;
    public final int flags;
    public final int extraFlags;

    public FilterChipsContent(final Modifier modifier, final Modifier label, final Dp shape, final String title, final Function0 onSelect, final Function3 onChip1, final Function3 onChip2, final Function3 onChip3, final Function3 onChip4, final Function3 onChip5, final Function3 onChip6, final int flags, final int extraFlags) {
        this.modifier = modifier;
        this.label = label;
        this.shape = shape;
        this.title = title;
        this.onSelect = onSelect;
        this.onChip1 = onChip1;
        this.onChip2 = onChip2;
        this.onChip3 = onChip3;
        this.onChip4 = onChip4;
        this.onChip5 = onChip5;
        this.onChip6 = onChip6;
        this.flags = flags;
        this.extraFlags = extraFlags;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        final Composer composer = (Composer)o;
        ((Integer)o2).intValue();
        // Setting bit 0 makes the mask odd: flags 0x30 becomes 0x31 before updateChangedFlags
        // runs.
        final int changed = RecomposeScopeImplKt.updateChangedFlags(this.flags | 0x1);
        // The literal 0 fills the int slot between the adjusted mask and extraFlags.
        TileComposablesKt.tileContent(this.modifier, this.label, this.shape, this.title, this.onSelect, this.onChip1, this.onChip2, this.onChip3, this.onChip4, this.onChip5, this.onChip6, composer, changed, 0, this.extraFlags);
        return Unit.INSTANCE;
    }
}
