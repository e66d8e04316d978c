/*
 * Drives the privacy and marketing opt-in screen. saveSettings turns the chosen PrivacyInfo into a
 * request, runs it on the io scheduler and delivers the reply on the main thread to
 * AccountResponseHandler, which updates the profile, currentSettings and the events.
 * RemoteSettingsListener reports refresh results through isLoading, errorEvent, currentSettings
 * and settingsState. onCleared disposes refreshJob and subscription, so pending callbacks stop
 * once the ViewModel is gone.
 */
package accountsettings;

import androidx.lifecycle.ViewModel;

import com.jalromex.sleepstories.data.account.AccountManager;
import com.jalromex.sleepstories.data.account.AccountRepository;
import com.jalromex.sleepstories.data.filters.AccountCachingRepository;
import com.jalromex.sleepstories.data.gdpr.PolicyRegulationManager;
import com.jalromex.sleepstories.data.general.AppInfoRepository;
import com.jalromex.sleepstories.data.locale.LocaleRepository;

import app.analytics.ServiceLocator;

import kotlin.Unit;

import ui.components.LiveEvent;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import timber.log.Timber;

public final class AccountPolicyViewModel extends ViewModel {
    public final AccountCachingRepository accountCachingRepository;
    public final AccountManager accountManager;
    public final AccountRepository accountRepository;
    public final AppInfoRepository appInfoRepository;
    public final ServiceLocator analytics;
    public final LiveEvent<Unit> errorEvent;
    public final LiveEvent<Unit> navigateEvent;
    public final LiveEvent<Boolean> isLoading = new LiveEvent<>();
    public final LiveEvent<Unit> signUpEvent = new LiveEvent<>();
    public final LiveEvent<Boolean> isSaving = new LiveEvent<>();
    public final LiveEvent<PrivacyInfo> settingsState = new LiveEvent<>();
    /**
     * Holds the observer of the latest save. Each saveSettings call replaces it, so onCleared
     * disposes only the most recent request.
     */
    public io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver refreshJob = null;
    /**
     * Settings last known to match the account. AccountResponseHandler writes it after a
     * successful save and RemoteSettingsListener after a refresh; it stays null until one of them
     * runs.
     */
    public PrivacyInfo currentSettings;
    public final LiveEvent<Unit> saveErrorEvent = new LiveEvent<>();
    public final LocaleRepository localeRepository;
    public final PolicyRegulationManager policyRegulationManager;
    public io.reactivex.rxjava3.disposables.Disposable subscription;

    public AccountPolicyViewModel(AppInfoRepository appInfoRepository, LocaleRepository localeRepository, AccountManager accountManager, AccountRepository accountRepository, PolicyRegulationManager policyRegulationManager, ServiceLocator servicelocator, AccountCachingRepository accountCachingRepository) {
        LiveEvent<Unit> liveEvent = new LiveEvent<>();
        this.errorEvent = liveEvent;
        this.appInfoRepository = appInfoRepository;
        this.localeRepository = localeRepository;
        this.accountManager = accountManager;
        this.accountRepository = accountRepository;
        this.policyRegulationManager = policyRegulationManager;
        this.analytics = servicelocator;
        this.accountCachingRepository = accountCachingRepository;
        this.navigateEvent = new LiveEvent<>();
    }

    /**
     * Sends the chosen privacy settings to the account; AccountResponseHandler applies the reply
     * (signUpEvent on success, the error events otherwise).
     */
    public final void saveSettings(PrivacyInfo chosen) {
        // isLoading gets TRUE before the request starts. The success handler and the error lambda
        // both hand it FALSE, so every finished request ends the loading state.
        isLoading.i(Boolean.TRUE);
        com.jalromex.sleepstories.networking.restapi.AnalyticAndMarketingSettings settings = new com.jalromex.sleepstories.networking.restapi.AnalyticAndMarketingSettings(chosen);
        AccountResponseHandler handler = new AccountResponseHandler(this, settings, chosen);
        // observeOn(mainThread) matters because AccountResponseHandler calls setValue, which must
        // run on the main thread. The cast relies on the two-callback Single subscribe returning a
        // ConsumerSingleObserver.
        refreshJob = (io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver) accountRepository.updateAnalyticMarketingSettings(settings)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(handler::invoke, error -> {
                    // A thrown error reaches only saveErrorEvent. A ContentError reply raises both
                    // errorEvent and saveErrorEvent in AccountResponseHandler.
                    Timber.e(error);
                    isLoading.i(Boolean.FALSE);
                    saveErrorEvent.i(Unit.INSTANCE);
                });
    }

    @Override // androidx.lifecycle.ViewModel
    public final void onCleared() {
        io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver callbackObserver = this.refreshJob;
        if (callbackObserver != null) {
            // Disposing the observer cancels the in-flight update, so neither callback touches the
            // events after the ViewModel is cleared.
            io.reactivex.rxjava3.internal.disposables.DisposableHelper.dispose(callbackObserver);
        }
        io.reactivex.rxjava3.disposables.Disposable disposable = this.subscription;
        if (disposable != null) {
            disposable.dispose();
        }
    }
}
