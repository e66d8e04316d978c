// Adapter: actions.LoadRetryCallback stands for androidx.compose.foundation.gestures.DragGestureDetectorKt
// (the static form that lowered Java code calls).
package actions;

import androidx.compose.foundation.gestures.DragGestureDetectorKt;
import androidx.compose.ui.input.pointer.PointerInputScope;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class LoadRetryCallback {
    private LoadRetryCallback() {
    }

    /** detectDragGestures(onDragStart, onDragEnd, onDrag), onDragCancel left at its default (does nothing) */
    public static Object detectDragGestures(PointerInputScope scope, Function1 onDragStart, Function0 onDragEnd, Function2 onDrag, Continuation<? super Unit> continuation) {
        return DragGestureDetectorKt.detectDragGestures(scope, onDragStart, onDragEnd, () -> Unit.INSTANCE, onDrag, continuation);
    }
}
