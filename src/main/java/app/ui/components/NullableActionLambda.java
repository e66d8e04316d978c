/*
 * Function0 that runs a wrapped action. Mode 0 accepts a null action, and any other mode invokes
 * it directly.
 */
package app.ui.components;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NullableActionLambda implements Function0 {
    public final int mode;
    public final Function0 action;

    public NullableActionLambda(int i, Function0 function0) {
        this.mode = i;
        this.action = function0;
    }

    @Override
    public final Object invoke() {
        switch (mode) {
            case 0:
                Function0 action = this.action;
                // In mode 0 a null action turns the call into a no-op that still returns Unit.
                if (action != null) {
                    action.invoke();
                }
                return Unit.INSTANCE;
            default:
                this.action.invoke();
                return Unit.INSTANCE;
        }
    }
}
