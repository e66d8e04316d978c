/*
 * Restartable composable body for the login form fields: it captures the view state and the six
 * form callbacks and, on each call, forwards them with the Composer to
 * LoginScreensKt.LoginContent.
 */
package account.actions;

import app.login.LoginViewState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class LoginFieldsLambda implements Function2 {
    public final LoginViewState state;
    public final Function1 onEmailChange;
    public final Function1 onPasswordChange;
    public final Function0 onSubmit;
    public final Function0 onForgot;
    public final Function1 onPasswordVisibility;
    public final Function0 onRetry;

    public LoginFieldsLambda(
            LoginViewState state,
            Function1 onEmailChange,
            Function1 onPasswordChange,
            Function0 onSubmit,
            Function0 onForgot,
            Function1 onPasswordVisibility,
            Function0 onRetry,
            int flags) {
        this.state = state;
        this.onEmailChange = onEmailChange;
        this.onPasswordChange = onPasswordChange;
        this.onSubmit = onSubmit;
        this.onForgot = onForgot;
        this.onPasswordVisibility = onPasswordVisibility;
        this.onRetry = onRetry;
    }

    @Override
    public final Object invoke(Object o1, Object o2) {
        // The second argument is only cast to Integer as a check; a null or other type throws
        // before LoginContent runs.
        Composer composer = (Composer) o1;
        ((Integer) o2).getClass();
        // Changed flags come from the constant 1 only, so the value passed is the same on every
        // call.
        int changed = RecomposeScopeImplKt.updateChangedFlags(1);
        LoginScreensKt.LoginContent(state, onEmailChange, onPasswordChange, onSubmit, onForgot, onPasswordVisibility, onRetry, composer, changed);
        return Unit.INSTANCE;
    }
}
