package app.landing;

import kotlin.Unit;

public final class ResetFlagAction implements fp.a_2 {
    public final f1.b2_2 flag;
    public final fp.a_2 action;

    @Override
    public final Object invoke() {
        // The flag is cleared before action runs, so action already observes it as false.
        this.flag.setValue(Boolean.FALSE);
        this.action.invoke();
        return Unit.INSTANCE;
    }

    public ResetFlagAction(f1.b2_2 flag, fp.a_2 action) {
        this.flag = flag;
        this.action = action;
    }
}
