/*
 * Zero-argument action whose behaviour is chosen by variant: either a guarded submit for the
 * set-new-password form or a factory for a DrawerState.
 */
package passwordsetup;

import com.jalromex.sleepstories.ui.account.setnewpassword.SetNewPasswordViewData;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.Function;
import kotlin.Unit;

import androidx.compose.material3.DrawerState;
import androidx.compose.material3.DrawerValue;

/**
 * variant fixes the types of state and callback: 0 expects SetNewPasswordViewData with a
 * Function0, any other value a DrawerValue with a Function1, and a mismatch throws ClassCastException.
 */
public final class SetNewPasswordAction implements Function0 {
    public final int variant;
    public final Function callback;
    public final Object state;

    public SetNewPasswordAction(Object obj, Function function, int i) {
        this.variant = i;
        this.state = obj;
        this.callback = function;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                SetNewPasswordViewData viewData = (SetNewPasswordViewData) this.state;
                Function0<Unit> onSubmit = (Function0) this.callback;
                // The submit callback runs only while the view data says the button is enabled, so
                // invoking this with the button disabled just returns Unit.
                if (viewData.getShouldEnableButton()) {
                    onSubmit.invoke();
                }
                return Unit.INSTANCE;
            default:
                // Each call builds a new DrawerState from the stored initial value and change
                // callback, so callers that need a single instance must keep the result.
                final DrawerValue state = (DrawerValue) this.state;
                final kotlin.jvm.functions.Function1 callback = (kotlin.jvm.functions.Function1) this.callback;
                return new DrawerState(state, callback);
        }
    }
}
