/*
 * Runs the wrapped action and returns Unit. The kind field selects a switch branch, but both
 * branches do the same thing, so every kind value behaves alike.
 */
package app.ui.components;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class ForwardingAction implements Function0 {

    public final int kind;
    public final Function0 action;

    public ForwardingAction(int kind, Function0 action) {
        this.kind = kind;
        this.action = action;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 0:
                action.invoke();
                return Unit.INSTANCE;
            default:
                action.invoke();
                return Unit.INSTANCE;
        }
    }
}
