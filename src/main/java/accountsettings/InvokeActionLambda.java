/*
 * Runs the wrapped action and discards whatever it returns, always answering Unit.
 */
package accountsettings;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class InvokeActionLambda implements Function0 {
    public final Function0 action;

    public InvokeActionLambda(Function0 action) {
        this.action = action;
    }

    @Override
    public final Object invoke() {
        this.action.invoke();
        return Unit.INSTANCE;
    }
}
