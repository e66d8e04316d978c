/*
 * Callback taking three boxed floats: x, y and a third value used as a half-size. It marks the
 * shared Boolean state true and records a square around the point in the x, y and width states. It
 * then forwards the same three values to the wrapped Function3.
 */
package app.pelvitor;

import kotlin.jvm.functions.Function3;
import kotlin.Unit;
import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.MutableState;

public final class DragMoveHandler implements Function3 {
    public final Function3 $onNonOffsetAction;
    public final MutableState $state;
    public final MutableFloatState $x$delegate;
    public final MutableFloatState $y$delegate;
    public final MutableFloatState $width$delegate;

    public DragMoveHandler(Function3 onNonOffsetAction, MutableState state, MutableFloatState x, MutableFloatState y, MutableFloatState width) {
        this.$onNonOffsetAction = onNonOffsetAction;
        this.$state = state;
        this.$x$delegate = x;
        this.$y$delegate = y;
        this.$width$delegate = width;
    }

    @Override
    public final Object invoke(Object xValue, Object yValue, Object densityValue) {
        // Each cast throws ClassCastException if its argument is not a Float. Unboxing a null
        // argument throws NullPointerException before any state is written.
        Float xBoxed = (Float) xValue;
        float mx = xBoxed;
        Float yBoxed = (Float) yValue;
        float my = yBoxed;
        Float densityBoxed = (Float) densityValue;
        float density = densityBoxed;
        this.$state.setValue(Boolean.TRUE);
        // x and y become the top-left corner of a square centred on the point. For x = 100, y = 40
        // and a third value of 8, the corner is (92, 32) and the width is 16.
        this.$x$delegate.setFloatValue(mx - density);
        this.$y$delegate.setFloatValue(my - density);
        this.$width$delegate.setFloatValue(density * 2.0f);
        // The original boxed values are forwarded, not the computed corner, so the next callback
        // sees the raw point.
        this.$onNonOffsetAction.invoke(xBoxed, yBoxed, densityBoxed);
        return Unit.INSTANCE;
    }
}
