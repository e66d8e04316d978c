/*
 * Applies one login-form update as a no-argument callback: it copies the captured analytics params
 * and two flags onto the LoginViewModel, swaps a new LoginViewState into its state flow, then asks
 * the view model to refresh its login button.
 */
package account.actions;

import app.login.LoginViewModel;
import app.login.LoginViewState;

import com.jalromex.sleepstories.data.account.AccountAnalyticsParams;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class AccountUpdateAction implements Function0 {
    public final LoginViewModel viewModel;
    public final String email;
    public final boolean rememberMe;
    public final AccountAnalyticsParams params;
    public final boolean forceUpdate;

    public AccountUpdateAction(
            LoginViewModel viewModel,
            String email,
            boolean rememberMe,
            AccountAnalyticsParams params,
            boolean forceUpdate) {
        this.viewModel = viewModel;
        this.email = email;
        this.rememberMe = rememberMe;
        this.params = params;
        this.forceUpdate = forceUpdate;
    }

    @Override
    public final Object invoke() {
        viewModel.analyticsParams = params;
        viewModel.isLoginPending = rememberMe;
        viewModel.isSignUpPending = forceUpdate;
        MutableStateFlow stateFlow = viewModel.state;
        Object value;
        LoginViewState copiedState;
        // Lock-free update: read the current state, build a copy from it and retry if another
        // writer changed the flow in between, so a concurrent update is never overwritten.
        do {
            value = stateFlow.getValue();
            LoginViewState value2 = (LoginViewState) value;
            String str = email;
            copiedState = LoginViewState.copy(
                    value2,
                    str != null ? str : value2.email,
                    null,
                    false,
                    false,
                    (str == null || str.length() == 0),
                    null,
                    false,
                    false,
                    1006);
        } while (!(stateFlow.compareAndSet(value, copiedState)));
        // Runs only after the new state is stored, so the button check sees the updated email.
        viewModel.updateEnableLoginButton();
        return Unit.INSTANCE;
    }
}
