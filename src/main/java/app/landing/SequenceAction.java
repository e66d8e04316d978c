/*
 * Runs the wrapped action and returns Unit. variant picks a switch branch, but branches 0, 1 and
 * any other value all make the same call, so the result never depends on variant.
 */
package app.landing;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SequenceAction implements Function0 {
    public final int variant;
    public final Function0 action;

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                this.action.invoke();
                return Unit.INSTANCE;
            case 1:
                this.action.invoke();
                return Unit.INSTANCE;
            default:
                this.action.invoke();
                return Unit.INSTANCE;
        }
    }

    public SequenceAction(int i, Function0 action) {
        this.variant = i;
        this.action = action;
    }
}
