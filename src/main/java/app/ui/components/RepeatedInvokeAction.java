package app.ui.components;

import kotlin.Unit;

public final class RepeatedInvokeAction implements fp.a_2 {
    public final int kind;
    public final fp.a_2 action;

    public RepeatedInvokeAction(int kind, fp.a_2 action) {
        this.kind = kind;
        this.action = action;
    }

    @Override
    public final Object invoke() {
        // Both branches run the action once and return Unit, so kind does not change the outcome.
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
