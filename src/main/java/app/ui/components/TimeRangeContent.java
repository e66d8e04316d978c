/*
 * Repeats one DateSliderPanel.DateSlider call with a modifier, two long values and a change
 * callback whenever the composer invokes it. The constructor's trailing int is not kept, and the
 * mask is the constant 7.
 */
package app.ui.components;

import kotlin.Unit;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class TimeRangeContent implements Function2 {
    public final Modifier modifier;
    public final long startTime;
    public final long endTime;
    public final Function1 onChange;

    public TimeRangeContent(final Modifier modifier, final long startTime, final long endTime, final Function1 onChange, final int flags) {
        this.modifier = modifier;
        this.startTime = startTime;
        this.endTime = endTime;
        this.onChange = onChange;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        final Composer composer = (Composer)o;
        ((Integer)o2).intValue();
        final int changed = RecomposeScopeImplKt.updateChangedFlags(7);
        // startTime and endTime keep their captured order in the call.
        DateSliderPanel.DateSlider(this.modifier, this.startTime, this.endTime, this.onChange, composer, changed);
        return Unit.INSTANCE;
    }
}
