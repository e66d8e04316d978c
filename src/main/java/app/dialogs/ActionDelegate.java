/*
 * Wraps a zero-argument action so that invoking the wrapper runs it once and returns Unit,
 * whatever the action returned.
 */
package app.dialogs;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class ActionDelegate implements Function0 {
    public final Function0 action;

    public ActionDelegate(Function0 action) {
        this.action = action;
    }

    @Override
    public final Object invoke() {
        this.action.invoke();
        return Unit.INSTANCE;
    }
}
