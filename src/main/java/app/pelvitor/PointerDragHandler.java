/*
 * Pointer-input handler that installs drag detection through LoadRetryCallback.detectDragGestures.
 * It passes three callbacks built from the same shared state: a DragEndCallback, a
 * ResetStateAction and a DragUpdateCallback. All three share the Boolean state and the x and y
 * float states, so what one callback writes the others read. The handler returns once detection
 * returns, reporting Unit or passing on the suspended marker.
 */
package app.pelvitor;

import actions.LoadRetryCallback;
import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import androidx.compose.ui.geometry.Offset;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import java.util.List;
import kotlin.Unit;
import androidx.compose.ui.input.pointer.PointerInputScope;
import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.MutableIntState;

public final class PointerDragHandler implements PointerInputEventHandler {
    public final Function0<Unit> $onDragStart;
    public final MutableState<Boolean> $state;
    public final MutableFloatState $x$delegate;
    public final MutableFloatState $y$delegate;
    public final Function0<Unit> $onDragFinished;
    public final MutableState<List<Offset>> $pressedOffsets$delegate;
    public final Function3<Float, Float, Float, Unit> $onDragUpdate;
    /**
     * width and widthOffset are passed only to DragUpdateCallback.
     */
    public final float $width;
    public final float $widthOffset;
    public final MutableIntState $xAnimatable$delegate;
    public final MutableIntState $yAnimatable$delegate;

    public PointerDragHandler(Function0<Unit> onDragStart, MutableState<Boolean> state, MutableFloatState x, MutableFloatState y, Function0<Unit> onDragFinished, MutableState<List<Offset>> pressedOffsets, Function3<? super Float, ? super Float, ? super Float, Unit> onDragUpdate, float width, float widthOffset, MutableIntState xAnimatable, MutableIntState yAnimatable) {
        this.$onDragStart = onDragStart;
        this.$state = state;
        this.$x$delegate = x;
        this.$y$delegate = y;
        this.$onDragFinished = onDragFinished;
        this.$pressedOffsets$delegate = pressedOffsets;
        // The cast only narrows the wildcard type so the field has exact Float parameters.
        // Generics are erased, so nothing is checked at run time.
        this.$onDragUpdate = (Function3<Float, Float, Float, Unit>) onDragUpdate;
        this.$width = width;
        this.$widthOffset = widthOffset;
        this.$xAnimatable$delegate = xAnimatable;
        this.$yAnimatable$delegate = yAnimatable;
    }

    @Override
    public final Object invoke(PointerInputScope pointerInputScope, Continuation<? super Unit> continuation) {
        // The wiring is fixed: DragEndCallback receives onDragStart as the action it runs first,
        // and ResetStateAction receives onDragFinished. DragUpdateCallback gets the update
        // function, both width values and the two int animatable states.
        Object result = LoadRetryCallback.detectDragGestures(pointerInputScope, new DragEndCallback(this.$x$delegate, this.$y$delegate, this.$state, this.$onDragStart), new ResetStateAction(this.$state, this.$pressedOffsets$delegate, this.$onDragFinished), new DragUpdateCallback(this.$onDragUpdate, this.$width, this.$widthOffset, this.$state, this.$x$delegate, this.$y$delegate, this.$xAnimatable$delegate, this.$yAnimatable$delegate), continuation);
        // If detection suspends, the suspended marker is passed back so the coroutine can resume
        // later; any other result is replaced by Unit.
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }
}
