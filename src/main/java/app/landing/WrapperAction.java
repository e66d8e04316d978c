/*
 * Runs the wrapped action and returns Unit. Both the variant 0 branch and the default branch make
 * the same call, so variant has no effect on the outcome.
 */
package app.landing;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class WrapperAction implements Function0 {
    public final int variant;
    public final Function0 action;

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                this.action.invoke();
                return Unit.INSTANCE;
            default:
                this.action.invoke();
                return Unit.INSTANCE;
        }
    }

    public WrapperAction(int i, Function0 action) {
        this.variant = i;
        this.action = action;
    }
}
