package app.landing;

import kotlin.Unit;
import androidx.compose.runtime.MutableState;

public final class ResetFlagAction implements fp.a_2 {
    public final MutableState flag;
    public final fp.a_2 action;

    @Override
    public final Object invoke() {
        // The flag is cleared before action runs, so action already observes it as false.
        this.flag.setValue(Boolean.FALSE);
        this.action.invoke();
        return Unit.INSTANCE;
    }

    public ResetFlagAction(MutableState flag, fp.a_2 action) {
        this.flag = flag;
        this.action = action;
    }
}
