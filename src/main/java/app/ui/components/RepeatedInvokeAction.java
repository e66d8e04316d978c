/*
 * Runs the stored Function0 and returns Unit. Both switch branches do the same thing, so kind does
 * not change the result, and a null action throws a NullPointerException for any kind.
 */
package app.ui.components;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class RepeatedInvokeAction implements Function0 {
    public final int kind;
    public final Function0 action;

    public RepeatedInvokeAction(int kind, Function0 action) {
        this.kind = kind;
        this.action = action;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.action.invoke();
                return Unit.INSTANCE;
            default:
                this.action.invoke();
                return Unit.INSTANCE;
        }
    }
}
