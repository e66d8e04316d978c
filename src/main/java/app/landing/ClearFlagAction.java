package app.landing;

import kotlin.Unit;
import androidx.compose.runtime.MutableState;

public final class ClearFlagAction implements fp.a_2 {
    public final MutableState flag;
    public final fp.a_2 action;

    @Override
    public final Object invoke() {
        // Order matters here: any value that action writes to flag overrides this reset.
        this.flag.setValue(Boolean.FALSE);
        this.action.invoke();
        return Unit.INSTANCE;
    }

    public ClearFlagAction(MutableState flag, fp.a_2 action) {
        this.flag = flag;
        this.action = action;
    }
}
