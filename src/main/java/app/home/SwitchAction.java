/*
 * Wraps a callback behind an int tag, running the callback when invoked and returning Unit.
 */
package app.home;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class SwitchAction implements Function0 {
    public final int variant;
    public final Function0 action;

    public SwitchAction(int variant, Function0 action) {
        this.variant = variant;
        this.action = action;
    }

    /**
     * The wrapped action's own return value is discarded and Unit is returned instead. An
     * exception from the action propagates unchanged.
     */
    @Override
    public final Object invoke() {
        // every variant forwards to the wrapped action
        switch (variant) {
            case 0:
                {
                    action.invoke();
                    return Unit.INSTANCE;
                }
            default:
                {
                    action.invoke();
                    return Unit.INSTANCE;
                }
        }
    }
}
