/*
 * Wraps any Function0 so that invoking this runs it and always returns Unit, discarding whatever
 * the wrapped action returned.
 */
package app.ui.components;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class WrappedActionCallback implements Function0 {
    public final Function0 action;

    public WrappedActionCallback(final Function0 action) {
        this.action = action;
    }

    @Override
    public final Object invoke() {
        this.action.invoke();
        return Unit.INSTANCE;
    }
}
