/*
 * Callback picked by variant. Variants 0 and 1 run the captured Function0, and any other variant
 * sets the captured boolean MutableState to true; every path returns Unit.
 */
package app.landing;

import kotlin.Unit;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function0;

public final class ToggleFlagAction implements Function0 {
    public final int variant;
    public final Object captured;

    @Override
    public final Object invoke() {
        // Only the default branch treats captured as a MutableState. Using variant 0 or 1 with a
        // state object throws ClassCastException.
        switch (this.variant) {
            case 0:
                ((kotlin.jvm.functions.Function0) this.captured).invoke();
                return Unit.INSTANCE;
            case 1:
                ((kotlin.jvm.functions.Function0) this.captured).invoke();
                return Unit.INSTANCE;
            default:
                ((MutableState) this.captured).setValue(Boolean.TRUE);
                return Unit.INSTANCE;
        }
    }

    public ToggleFlagAction(int i, Object obj) {
        this.variant = i;
        this.captured = obj;
    }
}
