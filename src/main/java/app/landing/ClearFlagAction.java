/*
 * Callback that sets the captured boolean MutableState to false and then runs the wrapped action.
 * Because the flag is cleared first, it already reads false while the action runs.
 */
package app.landing;

import kotlin.Unit;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function0;

public final class ClearFlagAction implements Function0 {
    public final MutableState flag;
    public final Function0 action;

    @Override
    public final Object invoke() {
        this.flag.setValue(Boolean.FALSE);
        this.action.invoke();
        return Unit.INSTANCE;
    }

    public ClearFlagAction(MutableState flag, Function0 action) {
        this.flag = flag;
        this.action = action;
    }
}
