package app.player.ui;

import kotlin.Unit;

/**
 * Runs the wrapped action, ignores its result and always returns Unit.
 */
public final class DelegatingAction implements fp.a_2 {
    public final fp.a_2 action;

    public DelegatingAction(fp.a_2 action) {
        this.action = action;
    }

    @Override
    public final Object invoke() {
        this.action.invoke();
        return Unit.INSTANCE;
    }
}
