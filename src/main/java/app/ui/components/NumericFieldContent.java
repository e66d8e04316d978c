/*
 * Repeats one ImageTileKt.ImageTile call whenever the composer invokes it. It passes the captured
 * modifier, four strings, two boxed bounds, two callbacks and three boxed Booleans. The two
 * trailing ints are not content: labelRes, with bit 0 set, becomes the changed mask, and iconRes
 * is forwarded as the final int. The Integer from the composer is unboxed and dropped.
 */
package app.ui.components;

import kotlin.Unit;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class NumericFieldContent implements Function2 {
    public final Modifier modifier;
    public final String title;
    public final String subtitle;
    public final String value;
    public final String unit;
    /**
     * Boxed, so it can be null, and it is forwarded as is.
     */
    public final Integer minValue;
    public final Integer maxValue;
    public final Function0 onIncrement;
    public final Function0 onDecrement;
    /**
     * Boxed like the other two flags, so a null reaches ImageTile unchanged.
     */
    public final Boolean isEnabledFlag;
    public final Boolean isReadOnlyFlag;
    public final Boolean isRequiredFlag;
    public final int labelRes;
    public final int iconRes;

    public NumericFieldContent(final Modifier modifier, final String title, final String subtitle, final String value, final String unit, final Integer minValue, final Integer maxValue, final Function0 onIncrement, final Function0 onDecrement, final Boolean isEnabledFlag, final Boolean isReadOnlyFlag, final Boolean isRequiredFlag, final int labelRes, final int iconRes) {
        this.modifier = modifier;
        this.title = title;
        this.subtitle = subtitle;
        this.value = value;
        this.unit = unit;
        this.minValue = minValue;
        this.maxValue = maxValue;
        this.onIncrement = onIncrement;
        this.onDecrement = onDecrement;
        this.isEnabledFlag = isEnabledFlag;
        this.isReadOnlyFlag = isReadOnlyFlag;
        this.isRequiredFlag = isRequiredFlag;
        this.labelRes = labelRes;
        this.iconRes = iconRes;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        final Composer composer = (Composer)o;
        ((Integer)o2).intValue();
        // A captured labelRes of 4 becomes 5 before updateChangedFlags.
        final int changed = RecomposeScopeImplKt.updateChangedFlags(this.labelRes | 0x1);
        // The composer and mask go between the last Boolean and iconRes; keep this order matched
        // to ImageTile's parameters.
        ImageTileKt.ImageTile(this.modifier, this.title, this.subtitle, this.value, this.unit, this.minValue, this.maxValue, this.onIncrement, this.onDecrement, this.isEnabledFlag, this.isReadOnlyFlag, this.isRequiredFlag, composer, changed, this.iconRes);
        return Unit.INSTANCE;
    }
}
