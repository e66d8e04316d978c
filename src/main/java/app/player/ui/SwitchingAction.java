package app.player.ui;

import kotlin.Unit;

public final class SwitchingAction implements fp.a_2 {
    public final int variant;
    public final fp.a_2 action;

    public SwitchingAction(int variant, fp.a_2 action) {
        this.variant = variant;
        this.action = action;
    }

    @Override
    public final Object invoke() {
        // Every variant value takes the same path: the wrapped action is invoked and Unit is
        // returned.
        switch (this.variant) {
            case 0:
                this.action.invoke();
                return Unit.INSTANCE;
            default:
                this.action.invoke();
                return Unit.INSTANCE;
        }
    }
}
