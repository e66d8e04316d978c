/*
 * Callback taking a Composer and an int that calls SignUpScreenKt.SignUpRoute again with the
 * opt-in flag, analytics params, trial flag and view model captured at construction.
 */
package app.signup.content;

import com.jalromex.sleepstories.data.account.AccountAnalyticsParams;

import com.jalromex.sleepstories.ui.account.signup.SignUpViewModel;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class SignUpToggleLambda implements Function2 {
    public final AccountAnalyticsParams $analyticsParams;
    public final boolean $isOptedIn;
    public final boolean $isTrialAccount;
    public final SignUpViewModel $viewModel;

    /**
     * The changed argument is not stored; invoke sends updateChangedFlags(1) and a trailing 0
     * whatever it was.
     */
    public SignUpToggleLambda(boolean isOptedIn, AccountAnalyticsParams accountAnalyticsParams, boolean isTrialAccount, SignUpViewModel signUpViewModel, int changed) {
        this.$isOptedIn = isOptedIn;
        this.$analyticsParams = accountAnalyticsParams;
        this.$isTrialAccount = isTrialAccount;
        this.$viewModel = signUpViewModel;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        ((Integer) changed).intValue();
        // The int given to invoke is unboxed and its value ignored.
        SignUpScreenKt.SignUpRoute(this.$isOptedIn, this.$analyticsParams, this.$isTrialAccount, this.$viewModel, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(1), 0);
        return Unit.INSTANCE;
    }
}
