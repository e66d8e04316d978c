/*
 * Wraps a callback and runs it once per invoke, returning Unit. Whatever the mode, both switch
 * arms call the same action, so mode does not change the outcome.
 */
package app.account.screen;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SequenceAction implements Function0 {
    public final int mode;

    public final Function0 action;

    public SequenceAction(int mode, Function0 action) {
        this.mode = mode;
        this.action = action;
    }

    @Override
    public final Object invoke() {
        switch (mode) {
            case 0:
                action.invoke();
                return Unit.INSTANCE;
            default:
                action.invoke();
                return Unit.INSTANCE;
        }
    }
}
