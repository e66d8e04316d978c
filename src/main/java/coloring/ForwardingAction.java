/*
 * Wraps a no-argument callback: invoking it runs the callback, drops whatever that returns and
 * yields Unit.INSTANCE.
 */
package coloring;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ForwardingAction implements Function0 {
    public final Function0 $action;

    public ForwardingAction(Function0 action) {
        this.$action = action;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        this.$action.invoke();
        return Unit.INSTANCE;
    }
}
