/*
 * Keeps the account settings screen state in a MutableStateFlow and exposes it read-only as
 * sharedState in the viewModelScope. The constructor seeds only the logged-in flag from
 * AccountManager. Each click method builds a helper object around this ViewModel and runs it once,
 * and all four shown/handled callbacks call clearState. Every write goes through a compare-and-set
 * loop on stateFlow, so a concurrent update makes the loop retry instead of being overwritten.
 */
package accountsettings;

import androidx.lifecycle.ViewModel;

import kotlinx.coroutines.flow.FlowKt;
import com.jalromex.sleepstories.data.account.AccountManager;
import com.jalromex.sleepstories.data.account.AccountState;
import com.jalromex.sleepstories.data.account.AuthRepository;
import com.jalromex.sleepstories.data.account.DialogStateDataSource;
import com.jalromex.sleepstories.data.analytics.AppSessionEventsManager;
import androidx.lifecycle.ViewModelKt;
import kotlinx.coroutines.flow.StateFlowKt;

public final class AccountSettingsViewModel extends ViewModel {
    public final AccountManager accountManager;
    public final AppSessionEventsManager appSessionEventsManager;
    public final AuthRepository authRepository;
    public final DialogStateDataSource dialogStateDataSource;
    public final kotlinx.coroutines.flow.StateFlow<AccountSettingsViewData> sharedState;
    public final kotlinx.coroutines.flow.MutableStateFlow<AccountSettingsViewData> stateFlow;

    public AccountSettingsViewModel(AuthRepository authRepository, AccountManager accountManager, DialogStateDataSource dialogStateDataSource, AppSessionEventsManager appSessionEventsManager) {
        AccountSettingsViewData copy;
        this.authRepository = authRepository;
        this.accountManager = accountManager;
        this.dialogStateDataSource = dialogStateDataSource;
        this.appSessionEventsManager = appSessionEventsManager;
        this.stateFlow = StateFlowKt.MutableStateFlow(new AccountSettingsViewData());
        kotlinx.coroutines.CoroutineScope scope = ViewModelKt.getViewModelScope(this);
        // sharedState begins with its own fresh AccountSettingsViewData and stops collecting when
        // viewModelScope is cancelled along with the ViewModel.
        this.sharedState = FlowKt.stateIn(this.stateFlow, scope, hs.q0_2.a_2.b, new AccountSettingsViewData());
        kotlinx.coroutines.flow.MutableStateFlow mutableStateFlow = this.stateFlow;
        Object value;
        // compare-and-set loop: only the logged-in flag is replaced (mask 125)
        do {
            value = mutableStateFlow.getValue();
            // Mask 125 is binary 1111101, so bit 1 is the only clear bit among the seven fields.
            // Under Kotlin's copy-default convention a set bit keeps the current value. The flag
            // reflects the account state at construction only.
            copy = AccountSettingsViewData.copyWithMask((AccountSettingsViewData) mutableStateFlow.getValue(), false, this.accountManager.getAccountState() == AccountState.LOGGED_IN, false, false, false, false, null, 125);
        } while (!mutableStateFlow.compareAndSet(value, copy));
    }

    /** Opens edit account, or sign-up for a temporary account. */
    public final void manageAccountClicked() {
        new AccountFlagsUpdate(this).invoke();
    }

    /** Opens manage devices, or sign-up for a temporary account. */
    public final void manageDevicesClicked() {
        new TemporaryAccountFlags(this).invoke();
    }

    public final void performSignOut() {
        new ReloadAccountAction(this).invoke();
    }

    public final void onSignOutHandled() {
        clearState();
    }

    public final void onEditAccountShown() {
        clearState();
    }

    public final void onSignUpScreenShown() {
        clearState();
    }

    public final void onManageDevicesShown() {
        clearState();
    }

    public final void clearState() {
        AccountSettingsViewData copy;
        kotlinx.coroutines.flow.MutableStateFlow mutableStateFlow = this.stateFlow;
        Object value;
        do {
            value = mutableStateFlow.getValue();
            // Mask 451 is binary 111000011, so bits 2 to 5 are clear. The third to sixth flags
            // become false, while the first two flags, including logged-in, and the trailing
            // object keep their values.
            copy = AccountSettingsViewData.copyWithMask((AccountSettingsViewData) mutableStateFlow.getValue(), false, false, false, false, false, false, null, 451);
        } while (!mutableStateFlow.compareAndSet(value, copy));
    }
}
