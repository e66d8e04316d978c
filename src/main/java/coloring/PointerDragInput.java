/*
 * Pointer-input handler for ColoringComposables that wires two callbacks into a transform gesture.
 * It builds a DragEventHandler, wraps it in a ComposablesTransformGesture and passes that, with
 * the scope and continuation, to u0_2.b.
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

public final class PointerDragInput implements PointerInputEventHandler {
    public final ColoringComposables $sheetState;
    public final Function3<Float, Float, Float, Unit> $highlightViewModel;
    public final Function1<Offset, Unit> $scaleAnim;

    public PointerDragInput(ColoringComposables $receiver, Function3<? super Float, ? super Float, ? super Float, Unit> function3, Function1<? super Offset, Unit> function1) {
        this.$sheetState = $receiver;
        // Whatever their names say, the Function3 stored as $highlightViewModel is the
        // zoom/centroid callback and the Function1 stored as $scaleAnim is the pan callback.
        this.$highlightViewModel = (Function3<Float, Float, Float, Unit>) function3;
        this.$scaleAnim = (Function1<Offset, Unit>) function1;
    }

    @Override
    public final Object invoke(PointerInputScope scope, Continuation<? super Unit> continuation) {
        // $scaleAnim takes the one-argument pan slot and $highlightViewModel takes the
        // three-argument slot.
        DragEventHandler handler = new DragEventHandler(this.$scaleAnim, this.$highlightViewModel);
        // Fails fast when the receiver is null.
        this.$sheetState.getClass();
        Object result = u0_2.b(scope, new ComposablesTransformGesture(handler, null), continuation);
        // A suspended call returns the marker as is so the coroutine resumes later; otherwise the
        // result is replaced with Unit.
        if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return result;
        }
        return Unit.INSTANCE;
    }
}
