/*
 * Wraps a Function0 with an int kind; on invoke, kind 0 and every other value alike run the action
 * once and return Unit.
 */
package account.actions;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SwitchActionWrapper implements Function0 {
    public final int kind;
    public final Function0 action;

    public SwitchActionWrapper(int i, Function0 action) {
        this.kind = i;
        this.action = action;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                action.invoke();
                return Unit.INSTANCE;
            default:
                action.invoke();
                return Unit.INSTANCE;
        }
    }
}
