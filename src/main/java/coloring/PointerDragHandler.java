/*
 * Pointer-input handler for ColoringScreen that wires two callbacks into a transform gesture. It
 * builds a DragGestureHandler from them, wraps that in a ScreenTransformGesture and passes it,
 * with the pointer scope and continuation, to u0_2.b.
 */
package coloring;

import app.ui.actions.u0_2;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import androidx.compose.ui.input.pointer.PointerInputScope;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import androidx.compose.ui.geometry.Offset;

public final class PointerDragHandler implements PointerInputEventHandler {
    public final ColoringScreen $state;
    public final Function3<Float, Float, Float, Unit> $onTransform;
    public final Function1<Offset, Unit> $onPan;

    public PointerDragHandler(ColoringScreen $receiver, Function3<? super Float, ? super Float, ? super Float, Unit> function3, Function1<? super Offset, Unit> function1) {
        this.$state = $receiver;
        // The wildcard types are narrowed to exact Float and Offset parameters, the only argument
        // types DragGestureHandler passes.
        this.$onTransform = (Function3<Float, Float, Float, Unit>) function3;
        this.$onPan = (Function1<Offset, Unit>) function1;
    }

    @Override
    public final Object invoke(PointerInputScope scope, Continuation<? super Unit> continuation) {
        // $onPan fills the one-argument slot and $onTransform the three-argument slot. The
        // transform callback therefore gets (zoom, centroidX, centroidY), and the pan callback
        // gets the pan Offset.
        DragGestureHandler handler = new DragGestureHandler(this.$onPan, this.$onTransform);
        // Throws here if the screen reference is null, before any gesture is set up.
        this.$state.getClass();
        Object result = u0_2.b(scope, new ScreenTransformGesture(handler, null), continuation);
        // The COROUTINE_SUSPENDED marker must be returned unchanged so the coroutine can resume
        // later; any completed result becomes Unit.
        if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return result;
        }
        return Unit.INSTANCE;
    }
}
