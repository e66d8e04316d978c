package app.ui.components;

import kotlin.Unit;

/**
 * Runs the wrapped action and always returns Unit, whatever the action itself returned.
 */
public final class WrappedActionCallback implements fp.a_2 {
    public final fp.a_2 action;

    public WrappedActionCallback(final fp.a_2 action) {
        this.action = action;
    }

    @Override
    public final Object invoke() {
        this.action.invoke();
        return Unit.INSTANCE;
    }
}
