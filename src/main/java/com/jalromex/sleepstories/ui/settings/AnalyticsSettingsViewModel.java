/*
 * Keeps the settings screen's profile and analytics consent in step with the server and the local
 * account. fetchProfile loads the profile from ProfileRepository and builds a ProfileInfo from its
 * user data. It then records ACCEPTED or REJECTED with PolicyRegulationManager from the analytics
 * opt-in and stores the profile through AccountManager. updateProfile sends an edited profile and,
 * on success, copies its three opt-in flags onto the account's stored profile, setting the policy
 * state the same way. Outcomes go to profileState and updateResult and stream failures to errors,
 * each read through a LiveData getter, while onCleared disposes both in-flight subscriptions.
 */
package com.jalromex.sleepstories.ui.settings;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.ViewModel;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import com.jalromex.sleepstories.data.account.AccountManager;
import com.jalromex.sleepstories.data.account.ProfileInfo;
import com.jalromex.sleepstories.data.account.ProfileRepository;
import com.jalromex.sleepstories.data.gdpr.PolicyRegulationManager;
import com.jalromex.sleepstories.data.model.PolicyDialogState;
import com.jalromex.sleepstories.data.model.network.ProfileResponse;
import com.jalromex.sleepstories.ui.account.AccountResource;

public class AnalyticsSettingsViewModel extends ViewModel {

    private final MutableLiveData<AccountResource> updateResult = new MutableLiveData<>();
    private ProfileRepository profileRepository;
    private final MutableLiveData<ProfileResource> profileState = new MutableLiveData<>();
    private final MutableLiveData<Throwable> errors = new MutableLiveData<>();
    private AccountManager accountManager;
    private Disposable updateDisposable;
    private PolicyRegulationManager policyRegulationManager;
    private Disposable profileDisposable;

    public AnalyticsSettingsViewModel(AccountManager accountManager, ProfileRepository profileRepository, PolicyRegulationManager policyRegulationManager) {
        this.profileRepository = profileRepository;
        this.policyRegulationManager = policyRegulationManager;
        this.accountManager = accountManager;
    }

    /**
     * Only the three opt-in flags are copied from the submitted profile, so other fields of the
     * stored profile keep their local values. A second call before the first finishes replaces
     * updateDisposable, so onCleared disposes only the latest request.
     */
    public void updateProfile(ProfileInfo profile) {

        updateDisposable = profileRepository.updateProfile(profile).b(Schedulers.b()).a(AndroidSchedulers.mainThread()).a(result -> {
            if (result.isSuccess()) {
                // Changes the account's current ProfileInfo in place and then passes that same
                // object to updateProfileInfo, so the cached profile reflects what the server
                // accepted.
                ProfileInfo original = accountManager.getAccount().getProfile();
                original.partnerUpdateOptIn = profile.partnerUpdateOptIn;
                original.twilightUpdateOptIn = profile.twilightUpdateOptIn;
                original.analyticsOptIn = profile.analyticsOptIn;
                // Consent dialog state follows analytics opt-in: true gives ACCEPTED and false
                // gives REJECTED, so the policy prompt matches the saved choice.
                if(original.analyticsOptIn){
                    policyRegulationManager.updatePolicyDialogState(PolicyDialogState.ACCEPTED);
                }else{
                    policyRegulationManager.updatePolicyDialogState(PolicyDialogState.REJECTED);
                }
                accountManager.updateProfileInfo(original);
            }
            // Reached for failed results too, so observers get the unsuccessful result while the
            // local profile and policy state stay unchanged.
            updateResult.a(result);
        }, errors::a);
    }

    @Override
    protected void onCleared() {

        // The null checks cover requests that were never started, and disposing keeps callbacks
        // from reaching the LiveData after the ViewModel is gone.
        if (updateDisposable != null) {
            updateDisposable.dispose();
            updateDisposable = null;
        }

        if (profileDisposable != null) {
            profileDisposable.dispose();
            profileDisposable = null;
        }

        super.onCleared();
    }

    public ProfileInfo getCurrentProfile() {
        return accountManager.getAccount().getProfile();
    }

    public LiveData<ProfileResource> getProfileState() {
        return profileState;
    }

    public LiveData<AccountResource> getUpdateResult() {
        return updateResult;
    }

    public LiveData<Throwable> getErrors() {
        return errors;
    }

    /**
     * Unlike updateProfile, this replaces the local profile with one built only from the
     * response's userData.
     */
    public void fetchProfile() {
        profileDisposable = profileRepository.getProfile().b(Schedulers.b()).a(AndroidSchedulers.mainThread()).a(result -> {
            if (result.isSuccess()) {
                ProfileResponse profileResponse = result.getData();
                ProfileInfo profileInfo = new ProfileInfo.Builder().userData(profileResponse.userData).build();

                if(profileInfo.analyticsOptIn){
                    policyRegulationManager.updatePolicyDialogState(PolicyDialogState.ACCEPTED);
                }else{
                    policyRegulationManager.updatePolicyDialogState(PolicyDialogState.REJECTED);
                }

                accountManager.updateProfileInfo(profileInfo);
            }
            profileState.a(result);
        }, errors::a);
    }
}
