package app.landing;

import kotlin.Unit;

public final class ClearFlagAction implements fp.a_2 {
    public final f1.b2_2 flag;
    public final fp.a_2 action;

    @Override
    public final Object invoke() {
        // Order matters here: any value that action writes to flag overrides this reset.
        this.flag.setValue(Boolean.FALSE);
        this.action.invoke();
        return Unit.INSTANCE;
    }

    public ClearFlagAction(f1.b2_2 flag, fp.a_2 action) {
        this.flag = flag;
        this.action = action;
    }
}
