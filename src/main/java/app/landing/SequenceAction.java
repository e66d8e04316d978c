package app.landing;

import kotlin.Unit;

/**
 * All three variants run action once and return Unit, so variant only selects among equivalent
 * branches.
 */
public final class SequenceAction implements fp.a_2 {
    public final int variant;
    public final fp.a_2 action;

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                this.action.invoke();
                return Unit.INSTANCE;
            case 1:
                this.action.invoke();
                return Unit.INSTANCE;
            default:
                this.action.invoke();
                return Unit.INSTANCE;
        }
    }

    public SequenceAction(int i, fp.a_2 action) {
        this.variant = i;
        this.action = action;
    }
}
