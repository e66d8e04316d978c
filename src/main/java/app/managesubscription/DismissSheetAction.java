/*
 * Same two-step callback shape: invoke sets the held visibility state to false, then calls the
 * wrapped action, so the action runs with the UI already marked hidden; the result is always Unit.
 */
package app.managesubscription;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DismissSheetAction implements Function0 {
    public final MutableState visibilityState;
    public final Function0 action;

    public DismissSheetAction(MutableState visibilityState, Function0 action) {
        this.visibilityState = visibilityState;
        this.action = action;
    }

    @Override
    public final Object invoke() {
        DismissSheetAction dismissSheetAction = this;
        dismissSheetAction.visibilityState.setValue(Boolean.valueOf(false));
        dismissSheetAction.action.invoke();
        return Unit.INSTANCE;
    }
}
