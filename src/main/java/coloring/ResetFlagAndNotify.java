/*
 * Clears a boolean MutableState, then hands one captured ColoringElement to a one-argument
 * callback and returns Unit.
 */
package coloring;

import androidx.compose.runtime.MutableState;

import app.coloring.ColoringElement;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ResetFlagAndNotify implements Function0 {
    public final MutableState $scaleAnim;
    public final Function1 $onLongPress;
    public final ColoringElement $element;

    public ResetFlagAndNotify(MutableState mutableState, Function1 function1, ColoringElement coloringElement) {
        this.$scaleAnim = mutableState;
        this.$onLongPress = function1;
        this.$element = coloringElement;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // The state is set to false first; moving this after the callback would let the callback
        // still read the old value.
        this.$scaleAnim.setValue(false);
        this.$onLongPress.invoke(this.$element);
        return Unit.INSTANCE;
    }
}
