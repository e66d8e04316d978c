package app.ui.components;

import kotlin.Unit;

/**
 * On each call, forwards modifier, startTime, endTime and onChange to DateSliderPanel.DateSlider.
 */
public final class TimeRangeContent implements fp.p_2 {
    public final u1.j_2 modifier;
    public final long startTime;
    public final long endTime;
    public final fp.l onChange;

    public TimeRangeContent(final u1.j_2 modifier, final long startTime, final long endTime, final fp.l onChange, final int flags) {
        this.modifier = modifier;
        this.startTime = startTime;
        this.endTime = endTime;
        this.onChange = onChange;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        final f1.q_2 composer = (f1.q_2)o;
        ((Integer)o2).intValue();
        // The converted value is always the constant 7, whatever the constructor was given.
        final int changed = f1.j3_2.a(7);
        DateSliderPanel.DateSlider(this.modifier, this.startTime, this.endTime, this.onChange, composer, changed);
        return Unit.INSTANCE;
    }
}
