/*
 * Wraps a Function0 so that invoking it runs the wrapped action and always returns Unit,
 * discarding whatever the action returned.
 */
package app.ui.intro;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ContentAction implements Function0 {

    public final Function0 action;

    public ContentAction(Function0 callback) {
        this.action = callback;
    }

    @Override
    public Object invoke() {
        this.action.invoke();
        return Unit.INSTANCE;
    }
}
