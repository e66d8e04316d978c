/*
 * Restartable composable body that redraws the login actions by passing its captured dismiss
 * callback, change callback and view state to LoginScreensKt.showLoginActions.
 */
package account.actions;

import app.login.LoginViewState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ProfileContentLambda implements Function2 {
    public final Function0 onDismiss;
    public final Function1 onChange;
    public final LoginViewState state;
    public final int flags;

    public ProfileContentLambda(Function0 onDismiss, Function1 onChange, LoginViewState state, int flags) {
        this.onDismiss = onDismiss;
        this.onChange = onChange;
        this.state = state;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object o1, Object o2) {
        Composer composer = (Composer) o1;
        ((Integer) o2).getClass();
        // Sets bit 0 of the stored flags before updateChangedFlags; for example flags 4 becomes 5,
        // and odd flags stay the same.
        int changed = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
        LoginScreensKt.showLoginActions(onDismiss, onChange, state, composer, changed);
        return Unit.INSTANCE;
    }
}
