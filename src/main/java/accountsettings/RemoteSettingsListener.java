/*
 * Turns the result of a remote settings refresh into AccountPolicyViewModel state. Both paths
 * clear isLoading. An error raises errorEvent, while success rebuilds the privacy flags from the
 * stored profile and publishes them.
 */
package accountsettings;

import com.jalromex.sleepstories.data.account.AccountInfo;
import com.jalromex.sleepstories.data.account.OnRefreshRemoteSettingsListener;
import com.jalromex.sleepstories.data.model.network.AccountResponse;

import kotlin.Unit;

/**
 * Both callbacks report to the AccountPolicyViewModel given to the constructor.
 */
public final class RemoteSettingsListener implements OnRefreshRemoteSettingsListener {
    /**
     * Typed Object, but the constructor accepts only an AccountPolicyViewModel, so the casts in
     * both callbacks succeed.
     */
    public final Object target;

    public RemoteSettingsListener(AccountPolicyViewModel target) {
        this.target = target;
    }

    @Override // com.jalromex.sleepstories.data.account.OnRefreshRemoteSettingsListener
    public void onError(Throwable error) {
        AccountPolicyViewModel viewModel = (AccountPolicyViewModel) target;
        viewModel.isLoading.i(Boolean.FALSE);
        viewModel.errorEvent.i(Unit.INSTANCE);
    }

    @Override // com.jalromex.sleepstories.data.account.OnRefreshRemoteSettingsListener
    public void onSuccess(AccountResponse accountResponse) {
        AccountPolicyViewModel viewModel = (AccountPolicyViewModel) target;
        viewModel.isLoading.i(Boolean.FALSE);
        // The reply itself is not read; the values come from the profile that AccountManager
        // holds. With no profile, only the loading state changes.
        AccountInfo profile = viewModel.accountManager.getAccount().getProfile();
        if (profile != null) {
            // PrivacyInfo takes the flags in the order twilight, analytics, partner,
            // opt-out-of-sale.
            PrivacyInfo privacyInfo = viewModel.currentSettings = new PrivacyInfo(profile.twilightUpdateOptIn, profile.analyticsOptIn, profile.partnerUpdateOptIn, profile.optOutOfSale);
            viewModel.settingsState.i(privacyInfo);
        }
    }
}
