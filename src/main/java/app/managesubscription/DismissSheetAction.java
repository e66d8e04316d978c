package app.managesubscription;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;

public final class DismissSheetAction implements fp.a_2 {
    public final MutableState visibilityState;
    public final fp.a_2 action;

    public DismissSheetAction(MutableState visibilityState, fp.a_2 action) {
        this.visibilityState = visibilityState;
        this.action = action;
    }

    @Override
    public final Object invoke() {
        DismissSheetAction dismissSheetAction = this;
        // The flag is cleared before action runs, so the sheet stays hidden even if action throws.
        dismissSheetAction.visibilityState.setValue(Boolean.valueOf(false));
        dismissSheetAction.action.invoke();
        return Unit.INSTANCE;
    }
}
