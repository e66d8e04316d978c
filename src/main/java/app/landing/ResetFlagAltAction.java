package app.landing;

import kotlin.Unit;
import androidx.compose.runtime.MutableState;

public final class ResetFlagAltAction implements fp.a_2 {
    public final MutableState flag;
    public final fp.a_2 action;

    @Override
    public final Object invoke() {
        // The flag goes false first, and action then runs against the cleared state.
        this.flag.setValue(Boolean.FALSE);
        this.action.invoke();
        return Unit.INSTANCE;
    }

    public ResetFlagAltAction(MutableState flag, fp.a_2 action) {
        this.flag = flag;
        this.action = action;
    }
}
