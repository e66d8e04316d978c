package app.managesubscription;

import f1.q2_2;

import kotlin.Unit;

public final class DismissDialogAction implements fp.a_2 {
    public final q2_2 visibilityState;
    public final fp.a_2 action;

    public DismissDialogAction(q2_2 visibilityState, fp.a_2 action) {
        this.visibilityState = visibilityState;
        this.action = action;
    }

    @Override
    public final Object invoke() {
        DismissDialogAction dismissDialogAction = this;
        // The flag is cleared before action runs, so the dialog stays hidden even if action
        // throws.
        dismissDialogAction.visibilityState.setValue(Boolean.valueOf(false));
        dismissDialogAction.action.invoke();
        return Unit.INSTANCE;
    }
}
