/*
 * Repeats one LoaderComposables.GlobalLoader call with a modifier and a long whenever the composer
 * invokes it. style supplies the changed mask after bit 0 is set, and color is forwarded as the
 * last int.
 */
package app.ui.components;

import kotlin.Unit;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ProgressBarContent implements Function2 {
    public final Modifier modifier;
    public final long durationMillis;
    public final int style;
    public final int color;

    public ProgressBarContent(final Modifier modifier, final long durationMillis, final int style, final int color) {
        this.modifier = modifier;
        this.durationMillis = durationMillis;
        this.style = style;
        this.color = color;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        final Composer composer = (Composer)o;
        ((Integer)o2).intValue();
        // A style of 2 becomes 3 here; the incoming Integer plays no part.
        final int changed = RecomposeScopeImplKt.updateChangedFlags(this.style | 0x1);
        LoaderComposables.GlobalLoader(this.modifier, this.durationMillis, composer, changed, this.color);
        return Unit.INSTANCE;
    }
}
