/*
 * Callback that writes false into the captured boolean MutableState and then runs the wrapped
 * action. The action runs only after the flag has been reset.
 */
package app.landing;

import kotlin.Unit;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function0;

public final class ResetFlagAction implements Function0 {
    public final MutableState flag;
    public final Function0 action;

    @Override
    public final Object invoke() {
        this.flag.setValue(Boolean.FALSE);
        this.action.invoke();
        return Unit.INSTANCE;
    }

    public ResetFlagAction(MutableState flag, Function0 action) {
        this.flag = flag;
        this.action = action;
    }
}
