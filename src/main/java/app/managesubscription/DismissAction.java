/*
 * Sets the held MutableState to false and then runs the wrapped action, returning Unit.
 */
package app.managesubscription;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class DismissAction implements Function0 {
    public final MutableState state;
    public final Function0 action;

    public DismissAction(MutableState state, Function0 action) {
        this.state = state;
        this.action = action;
    }

    @Override
    public final Object invoke() {
        Boolean bool = Boolean.FALSE;
        // The state is cleared first, so it stays false even if the action then throws.
        this.state.setValue(bool);
        this.action.invoke();
        return Unit.INSTANCE;
    }
}
