/*
 * Function0 that runs the wrapped action only when skip is false and returns Unit either way.
 */
package app.ui.components;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ConditionalInvokeAction implements Function0 {
    public final boolean skip;
    public final Function0 action;

    /**
     * The action comes first and the skip flag second, the reverse of the field order.
     */
    public ConditionalInvokeAction(Function0 function0, boolean z) {
        this.skip = z;
        this.action = function0;
    }

    @Override
    public final Object invoke() {
        if (!skip) {
            this.action.invoke();
        }
        return Unit.INSTANCE;
    }
}
