/*
 * Drag handler that moves the slider position by each delta and keeps it within 0 and the captured
 * limit.
 */
package app.subscription.ui;

import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.State;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.ranges.RangesKt;

public final class SubscribeSliderChange implements Function1 {
    public final float $this_BoxWithConstraints;
    public final MutableFloatState $sliderPosition;
    public final State $animatedValue;

    public SubscribeSliderChange(float f, MutableFloatState mutableFloatState, State state) {
        this.$this_BoxWithConstraints = f;
        this.$sliderPosition = mutableFloatState;
        this.$animatedValue = state;
    }

    @Override
    public final Object invoke(Object obj) {
        float f = (Float) obj;
        MutableFloatState mutableFloatState = this.$sliderPosition;
        // Starts from the animated value when no drag is active (NaN), otherwise from the last
        // position, then clamps; e.g. limit 200, current 190, delta 30 gives 200, and a NaN start
        // with animated 50 and delta -70 gives 0.
        mutableFloatState.setFloatValue(RangesKt.coerceIn((Float.isNaN(mutableFloatState.getFloatValue()) ? ((Number) this.$animatedValue.getValue()).floatValue() : mutableFloatState.getFloatValue()) + f, 0.0f, this.$this_BoxWithConstraints));
        return Unit.INSTANCE;
    }
}
