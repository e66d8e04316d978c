/*
 * Clears a boolean MutableState, then passes one captured ColoringTile to a one-argument callback
 * and returns Unit.
 */
package coloring;

import androidx.compose.runtime.MutableState;

import model.ColoringTile;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ResetFlagAndInvoke implements Function0 {
    public final MutableState $scaleAnim;
    public final Function1 $onLongPress;
    public final ColoringTile $element;

    public ResetFlagAndInvoke(MutableState mutableState, Function1 function1, ColoringTile coloringTile) {
        this.$scaleAnim = mutableState;
        this.$onLongPress = function1;
        this.$element = coloringTile;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // The flag is written before the callback runs, so the callback and anything it triggers
        // already read false.
        this.$scaleAnim.setValue(false);
        this.$onLongPress.invoke(this.$element);
        return Unit.INSTANCE;
    }
}
