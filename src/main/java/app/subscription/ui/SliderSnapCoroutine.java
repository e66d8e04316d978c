/*
 * Runs when a slider drag ends and snaps the switch to one of two positions. It reads the slider's
 * current position from a State, compares it with half of the captured float, reports 1 or 0
 * through the position callback, then resets the drag value to NaN. invoke builds a fresh instance
 * for each call and runs it straight through without suspending.
 */
package app.subscription.ui;

import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.State;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

@DebugMetadata(c = "com.jalromex.sleepstories.ui.subscription.components.OneSubSwitchKt$OneSubSwitch$1$2$1", f = "OneSubSwitch.kt", l = {}, m = "invokeSuspend", v = 1)
public final class SliderSnapCoroutine extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    // Half of this value is the threshold between position 0 and position 1.
    public final float $this_OneSubSwitch;
    public final Function1<Integer, Unit> $onPositionChange;
    public final State<Float> $this_LaunchedEffect;
    public final MutableFloatState $slider;

    public SliderSnapCoroutine(float f, Function1<? super Integer, Unit> function1, State<Float> state, MutableFloatState mutableFloatState, Continuation<? super SliderSnapCoroutine> continuation) {
        super(3, (Continuation) continuation);
        this.$this_OneSubSwitch = f;
        this.$onPositionChange = (Function1<Integer, Unit>) function1;
        this.$this_LaunchedEffect = state;
        this.$slider = mutableFloatState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Continuation continuation = (Continuation) obj3;
        // The first two invoke arguments are ignored; only the continuation is used.
        return new SliderSnapCoroutine(this.$this_OneSubSwitch, this.$onPositionChange, this.$this_LaunchedEffect, this.$slider, continuation).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        float switchSize = PeriodSelector.switchSize;
        float floatValue = ((Number) this.$this_LaunchedEffect.getValue()).floatValue();
        // Worked example: with 200 here the threshold is 100, so a read position of 100 or more
        // reports 1 and 99 reports 0; a tie goes to 1.
        float f = this.$this_OneSubSwitch / 2.0f;
        Function1<Integer, Unit> onPositionChange = this.$onPositionChange;
        // Snaps to the side the slider was released closer to.
        if (floatValue >= f) {
            onPositionChange.invoke(new Integer(1));
        } else {
            onPositionChange.invoke(new Integer(0));
        }
        // Resetting to NaN ends the drag, so later reads fall back to the animated value.
        this.$slider.setFloatValue(Float.NaN);
        return Unit.INSTANCE;
    }
}
