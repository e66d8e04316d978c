/*
 * Restartable composable body for the login header: the modifier, view state and five callbacks
 * captured at construction are passed unchanged to LoginScreensKt.showHeader along with the
 * Composer supplied at each call.
 */
package account.actions;

import app.login.LoginViewState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.ui.Modifier;

public final class LoginButtonLambda implements Function2 {
    public final Modifier modifier;
    public final LoginViewState state;
    public final Function1 onEmailChange;
    public final Function1 onPasswordChange;
    public final Function0 onSubmit;
    public final Function0 onForgot;
    public final Function1 onTap;
    public final int flags;

    public LoginButtonLambda(
            Modifier mod,
            LoginViewState state,
            Function1 onEmailChange,
            Function1 onPasswordChange,
            Function0 onSubmit,
            Function0 onForgot,
            Function1 onTap,
            int flags) {
        this.modifier = mod;
        this.state = state;
        this.onEmailChange = onEmailChange;
        this.onPasswordChange = onPasswordChange;
        this.onSubmit = onSubmit;
        this.onForgot = onForgot;
        this.onTap = onTap;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object o1, Object o2) {
        // The first argument must be a Composer and the second an Integer; the Integer is only
        // type-checked, and its value does not affect the call.
        Composer composer = (Composer) o1;
        ((Integer) o2).getClass();
        // 0b00000001 is 1, so this ORs the lowest bit into flags; with flags 0 the value passed is
        // updateChangedFlags(1).
        int changed = RecomposeScopeImplKt.updateChangedFlags(flags | 0b00000001);
        LoginScreensKt.showHeader(modifier, state, onEmailChange, onPasswordChange, onSubmit, onForgot, onTap, composer, changed);
        return Unit.INSTANCE;
    }
}
