/*
 * Callback picked by variant. Variant 0 runs the captured Function0, and any other variant calls
 * a2() on the captured t1_2; both return Unit.
 */
package app.landing;

import kotlin.Unit;

import y.t1_2;
import kotlin.jvm.functions.Function0;

public final class LifecycleAction implements Function0 {
    public final int variant;
    public final Object captured;

    @Override
    public final Object invoke() {
        // captured must be of the type the chosen variant casts to; otherwise invoke throws
        // ClassCastException.
        switch (this.variant) {
            case 0:
                ((kotlin.jvm.functions.Function0) this.captured).invoke();
                return Unit.INSTANCE;
            default:
                ((t1_2) this.captured).a2();
                return Unit.INSTANCE;
        }
    }

    public LifecycleAction(int i, Object obj) {
        this.variant = i;
        this.captured = obj;
    }
}
