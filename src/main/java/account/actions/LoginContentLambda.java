/*
 * Restartable composable body that re-runs LoginScreensKt.LoginScreen with the email, two
 * booleans, analytics params and view model it captured.
 */
package account.actions;

import app.login.LoginViewModel;

import com.jalromex.sleepstories.data.account.AccountAnalyticsParams;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class LoginContentLambda implements Function2 {
    public final String email;
    public final boolean rememberMe;
    public final boolean keepSignedIn;
    public final AccountAnalyticsParams params;
    public final LoginViewModel viewModel;

    public LoginContentLambda(
            String email,
            boolean rememberMe,
            boolean keepSignedIn,
            AccountAnalyticsParams params,
            LoginViewModel viewModel,
            int flags) {
        this.email = email;
        this.rememberMe = rememberMe;
        this.keepSignedIn = keepSignedIn;
        this.params = params;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object o1, Object o2) {
        // A non-Composer first argument, or a null or non-Integer second argument, throws before
        // anything is drawn.
        Composer composer = (Composer) o1;
        ((Integer) o2).getClass();
        // The changed value is derived from the constant 1 alone, so every call passes the same
        // flags to LoginScreen, and the trailing 0 is fixed as well.
        int changed = RecomposeScopeImplKt.updateChangedFlags(1);
        LoginScreensKt.LoginScreen(email, rememberMe, keepSignedIn, params, viewModel, composer, changed, 0);
        return Unit.INSTANCE;
    }
}
