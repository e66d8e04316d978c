/*
 * Forwards each invocation to the wrapped zero-argument action, discarding its result and always
 * returning Unit instead.
 */
package app.dialogs;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class ActionForwarder implements Function0 {
    public final Function0 action;

    public ActionForwarder(Function0 action) {
        this.action = action;
    }

    @Override
    public final Object invoke() {
        this.action.invoke();
        return Unit.INSTANCE;
    }
}
