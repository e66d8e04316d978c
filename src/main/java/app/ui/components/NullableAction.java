/*
 * Wraps an optional Function0: invoking it runs the action when one is present, and a null action
 * makes the call do nothing. Unit is returned either way.
 */
package app.ui.components;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class NullableAction implements Function0 {

    public final Function0 action;

    public NullableAction(Function0 action) {
        this.action = action;
    }

    @Override
    public Object invoke() {
        Function0 fn = action;
        if (fn != null) fn.invoke();
        return Unit.INSTANCE;
    }
}
