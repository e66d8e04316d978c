/*
 * Callback that takes an Offset and ignores it. It runs the stored Function0 first. Then, only
 * when the shared Boolean state reads false, it zeroes the x and y float states and writes false
 * back to the Boolean state. PointerDragHandler builds one of these using the same state objects
 * it hands to its other gesture callbacks.
 */
package app.pelvitor;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import androidx.compose.ui.geometry.Offset;
import kotlin.Unit;
import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.MutableState;

public final class DragEndCallback implements Function1<Offset, Unit> {
    public final Function0 $onDragFinished;
    public final MutableState $state;
    public final MutableFloatState $x$delegate;
    public final MutableFloatState $y$delegate;

    public DragEndCallback(MutableFloatState x, MutableFloatState y, MutableState state, Function0 onDragFinished) {
        this.$onDragFinished = onDragFinished;
        this.$state = state;
        this.$x$delegate = x;
        this.$y$delegate = y;
    }

    @Override
    public final Unit invoke(Offset offsetValue) {
        this.$onDragFinished.invoke();
        // The reset runs only while the flag reads false. When it reads true, x and y keep their
        // last values.
        if (!((Boolean) this.$state.getValue()).booleanValue()) {
            this.$x$delegate.setFloatValue(0.0f);
            this.$y$delegate.setFloatValue(0.0f);
            this.$state.setValue(Boolean.FALSE);
        }
        return Unit.INSTANCE;
    }
}
