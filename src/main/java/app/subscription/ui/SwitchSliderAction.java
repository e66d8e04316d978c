/*
 * Click action that selects position 1 and clears the slider's drag value, like ResetSliderAction
 * but with the other position.
 */
package app.subscription.ui;

import androidx.compose.runtime.MutableFloatState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SwitchSliderAction implements Function0 {
    public final Function1 $onPositionChange;
    public final MutableFloatState $slider;

    public SwitchSliderAction(Function1 function1, MutableFloatState mutableFloatState) {
        this.$onPositionChange = function1;
        this.$slider = mutableFloatState;
    }

    @Override
    public final Object invoke() {
        Integer position = 1;
        this.$onPositionChange.invoke(position);
        // NaN means no drag is in progress, so later drag handling restarts from the animated
        // value.
        this.$slider.setFloatValue(Float.NaN);
        return Unit.INSTANCE;
    }
}
