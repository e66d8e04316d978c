/*
 * Handles a new slider value by writing it into sliderState and then setting visibleState to true,
 * in that order, on each call.
 */
package app.ui.components;

import kotlin.Unit;
import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function1;

public final class SliderValueLambda implements Function1 {
    public final MutableFloatState sliderState;
    public final MutableState visibleState;

    public SliderValueLambda(MutableFloatState sliderState, MutableState visibleState) {
        this.sliderState = sliderState;
        this.visibleState = visibleState;
    }

    @Override
    public final Object invoke(Object value) {
        // A non-Float argument throws a ClassCastException; a Float is unboxed into the primitive
        // overload.
        invoke(((Float) value).floatValue());
        return Unit.INSTANCE;
    }

    public final void invoke(float value) {
        this.sliderState.setFloatValue(value);
        this.visibleState.setValue(Boolean.TRUE);
    }
}
