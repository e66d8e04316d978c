/*
 * Click action that selects position 0 and clears the slider's drag value.
 */
package app.subscription.ui;

import androidx.compose.runtime.MutableFloatState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ResetSliderAction implements Function0 {
    public final Function1 $onPositionChange;
    public final MutableFloatState $slider;

    public ResetSliderAction(Function1 function1, MutableFloatState mutableFloatState) {
        this.$onPositionChange = function1;
        this.$slider = mutableFloatState;
    }

    @Override
    public final Object invoke() {
        Integer position = 0;
        this.$onPositionChange.invoke(position);
        // NaN is the no-drag marker: SubscribeSliderChange falls back to the animated position
        // when it reads NaN.
        this.$slider.setFloatValue(Float.NaN);
        return Unit.INSTANCE;
    }
}
