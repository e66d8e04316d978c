/*
 * Callback that records the sign-up outcome on the view model and starts its follow-up work. It
 * stores the analytics params, sets shouldShowMainScreen from isOptedIn and isScreenDataFetched
 * from isTrialAccount, turns loading on, and launches SignUpInitCoroutine in the view model scope.
 */
package app.signup.content;

import androidx.lifecycle.ViewModelKt;

import com.jalromex.sleepstories.data.account.AccountAnalyticsParams;

import com.jalromex.sleepstories.ui.account.signup.SignUpInitCoroutine;

import com.jalromex.sleepstories.ui.account.signup.SignUpViewModel;

import es.CoroutineLauncher;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class SignUpSuccessAction implements Function0 {
    public final AccountAnalyticsParams $analyticsParams;
    public final boolean $isOptedIn;
    public final boolean $isTrialAccount;
    public final SignUpViewModel $viewModel;

    public SignUpSuccessAction(SignUpViewModel signUpViewModel, boolean isOptedIn, AccountAnalyticsParams accountAnalyticsParams, boolean isTrialAccount) {
        this.$viewModel = signUpViewModel;
        this.$isOptedIn = isOptedIn;
        this.$analyticsParams = accountAnalyticsParams;
        this.$isTrialAccount = isTrialAccount;
    }

    @Override
    public final Object invoke() {
        SignUpViewModel signUpViewModel = this.$viewModel;
        signUpViewModel.analyticsParams = this.$analyticsParams;
        // Both flags are set before the launch, and the same opt-in value is handed to
        // SignUpInitCoroutine. With isOptedIn true and isTrialAccount false, the coroutine
        // receives true and FinishActivityAction no longer finishes the activity.
        boolean shouldShowMainScreen = signUpViewModel.shouldShowMainScreen = this.$isOptedIn;
        signUpViewModel.isScreenDataFetched = this.$isTrialAccount;
        signUpViewModel.setLoading(true);
        CoroutineLauncher.launch(ViewModelKt.getViewModelScope(signUpViewModel), null, null, new SignUpInitCoroutine(signUpViewModel, shouldShowMainScreen, null), 3);
        return Unit.INSTANCE;
    }
}
