/*
 * Adapts a Function0 so that calling it runs the wrapped action, discards whatever that action
 * returns and yields Unit.
 */
package app.pelvitor;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class ActionWrapper implements Function0 {
    public final Function0 $action;

    public ActionWrapper(Function0 action) {
        this.$action = action;
    }

    @Override
    public final Object invoke() {
        this.$action.invoke();
        return Unit.INSTANCE;
    }
}
