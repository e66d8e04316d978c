package app.landing;

import kotlin.Unit;

/**
 * Both variants behave alike: invoke always runs action once and returns Unit.
 */
public final class WrapperAction implements fp.a_2 {
    public final int variant;
    public final fp.a_2 action;

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                this.action.invoke();
                return Unit.INSTANCE;
            default:
                this.action.invoke();
                return Unit.INSTANCE;
        }
    }

    public WrapperAction(int i, fp.a_2 action) {
        this.variant = i;
        this.action = action;
    }
}
