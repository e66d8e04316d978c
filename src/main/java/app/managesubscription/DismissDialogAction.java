package app.managesubscription;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;

public final class DismissDialogAction implements fp.a_2 {
    public final MutableState visibilityState;
    public final fp.a_2 action;

    public DismissDialogAction(MutableState visibilityState, fp.a_2 action) {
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
