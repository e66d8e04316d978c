/*
 * Hides UI and then runs a follow-up, as a no-argument function: invoke writes false to the shared
 * visibility state first, so the stored action already sees it hidden, then returns Unit.
 */
package app.managesubscription;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DismissDialogAction implements Function0 {
    public final MutableState visibilityState;
    public final Function0 action;

    public DismissDialogAction(MutableState visibilityState, Function0 action) {
        this.visibilityState = visibilityState;
        this.action = action;
    }

    @Override
    public final Object invoke() {
        DismissDialogAction dismissDialogAction = this;
        dismissDialogAction.visibilityState.setValue(Boolean.valueOf(false));
        dismissDialogAction.action.invoke();
        return Unit.INSTANCE;
    }
}
