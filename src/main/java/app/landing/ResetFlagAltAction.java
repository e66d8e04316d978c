/*
 * Callback that first sets the captured boolean MutableState to false and then invokes the wrapped
 * action, so that action sees the flag already cleared.
 */
package app.landing;

import kotlin.Unit;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function0;

public final class ResetFlagAltAction implements Function0 {
    public final MutableState flag;
    public final Function0 action;

    @Override
    public final Object invoke() {
        this.flag.setValue(Boolean.FALSE);
        this.action.invoke();
        return Unit.INSTANCE;
    }

    public ResetFlagAltAction(MutableState flag, Function0 action) {
        this.flag = flag;
        this.action = action;
    }
}
