/*
 * Applies the reply of a privacy-settings save to the AccountPolicyViewModel it was built with.
 * invoke always turns isLoading off first, then branches on the Resource type. Success raises
 * signUpEvent; when the reply carries a user, it copies the server's four opt-in flags into the
 * stored profile and pushes the requested analytics and sale choices to the policy manager,
 * analytics profile repository and app info repository. ContentError raises both error events, and
 * any other Resource type only ends loading.
 */
package accountsettings;

import com.jalromex.sleepstories.data.account.AccountInfo;
import com.jalromex.sleepstories.data.account.AccountManager;
import com.jalromex.sleepstories.data.gdpr.PolicyRegulationManager;
import com.jalromex.sleepstories.data.model.network.AccountResponse;
import com.jalromex.sleepstories.data.model.network.UserResponse;
import com.jalromex.sleepstories.networking.restapi.AnalyticAndMarketingSettings;

import app.analytics.ServiceLocator;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import ui.components.Resource;
import timber.log.Timber;

public final class AccountResponseHandler implements Function1 {
    public final AccountPolicyViewModel viewModel;
    public final AnalyticAndMarketingSettings settings;
    /**
     * The PrivacyInfo passed to saveSettings. It becomes currentSettings after a successful save
     * that finds a stored profile.
     */
    public final PrivacyInfo oldSettings;

    public AccountResponseHandler(AccountPolicyViewModel viewModel, AnalyticAndMarketingSettings settings, PrivacyInfo oldSettings) {
        this.viewModel = viewModel;
        this.settings = settings;
        this.oldSettings = oldSettings;
    }

    @Override
    public final Object invoke(Object value) {
        Resource resource = (Resource) value;
        AccountPolicyViewModel viewModel = this.viewModel;
        androidx.lifecycle.MutableLiveData isLoading = viewModel.isLoading;
        AccountManager accountManager = viewModel.accountManager;
        // setValue requires the main thread, which the observeOn(mainThread) in saveSettings
        // provides.
        isLoading.setValue(Boolean.FALSE);
        if (resource instanceof Resource.Success) {
            // signUpEvent fires for every Success, even when the response data is null and nothing
            // else is updated.
            viewModel.signUpEvent.setValue(Unit.INSTANCE);
            AccountResponse accountResponse = (AccountResponse) ((Resource.Success) resource).data;
            if (accountResponse != null) {
                UserResponse userResponse = accountResponse.getUserResponse();
                if (userResponse != null) {
                    // The profile takes its flags from the server's UserResponse. The policy and
                    // analytics calls below use the request's settings instead.
                    AccountInfo profile = accountManager.getAccount().getProfile();
                    if (profile != null) {
                        profile.partnerUpdateOptIn = userResponse.getPartnerUpdateOptIn();
                        profile.twilightUpdateOptIn = userResponse.getTwilightUpdateOptIn();
                        profile.analyticsOptIn = userResponse.getAnalyticsOptIn();
                        profile.optOutOfSale = userResponse.getOptOutOfSale();
                        accountManager.updateProfileInfo(profile);
                        viewModel.currentSettings = oldSettings;
                    }
                    // These updates sit outside the profile null check. They still run when no
                    // profile is stored, as long as the reply has a user.
                    PolicyRegulationManager manager = viewModel.policyRegulationManager;
                    AnalyticAndMarketingSettings settings = this.settings;
                    manager.updatePolicyBasedOnOptIn(settings.getAnalyticsOptIn());
                    ServiceLocator serviceLocator = viewModel.analytics;
                    serviceLocator.getProfileRepository().setUserFlag("settings_menu", settings.getAnalyticsOptIn());
                    serviceLocator.getProfileRepository().setMarketingConsent(settings.getOptOutOfSale());
                    viewModel.appInfoRepository.setOptOutOfSale(settings.getOptOutOfSale());
                    manager.updateOptOutOfSale(settings.getOptOutOfSale());
                }
            }
        } else if (resource instanceof Resource.ContentError) {
            Timber.d("Error loading");
            androidx.lifecycle.MutableLiveData errorEvent = viewModel.errorEvent;
            Unit unit = Unit.INSTANCE;
            errorEvent.setValue(unit);
            viewModel.saveErrorEvent.setValue(unit);
        }
        return Unit.INSTANCE;
    }
}
