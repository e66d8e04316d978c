/*
 * Runs the held action whenever invoked and returns Unit, so any result the action produces is
 * dropped.
 */
package app.dialogs;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class ActionProxy implements Function0 {
    public final Function0 action;

    public ActionProxy(Function0 action) {
        this.action = action;
    }

    @Override
    public final Object invoke() {
        this.action.invoke();
        return Unit.INSTANCE;
    }
}
