package app.landing;

import kotlin.Unit;

public final class ResetFlagAltAction implements fp.a_2 {
    public final f1.b2_2 flag;
    public final fp.a_2 action;

    @Override
    public final Object invoke() {
        // The flag goes false first, and action then runs against the cleared state.
        this.flag.setValue(Boolean.FALSE);
        this.action.invoke();
        return Unit.INSTANCE;
    }

    public ResetFlagAltAction(f1.b2_2 flag, fp.a_2 action) {
        this.flag = flag;
        this.action = action;
    }
}
