/*
 * Callback that unboxes two Floats and stores them in two float states, x first and then y.
 */
package app.pelvitor;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import androidx.compose.runtime.MutableFloatState;

public final class PairFloatSetter implements Function2<Float, Float, Unit> {
    public final MutableFloatState $x$delegate;
    public final MutableFloatState $y$delegate;

    public PairFloatSetter(MutableFloatState x, MutableFloatState y) {
        this.$x$delegate = x;
        this.$y$delegate = y;
    }

    @Override
    public final Unit invoke(Float x, Float y) {
        // Both values are unboxed before either state is written, so a null y throws and x stays
        // unchanged.
        float xVal = x.floatValue();
        float yVal = y.floatValue();
        this.$x$delegate.setFloatValue(xVal);
        this.$y$delegate.setFloatValue(yVal);
        return Unit.INSTANCE;
    }
}
