/*
 * Presenter for the settings screen that drives a SettingsView held in viewState and exposes
 * sign-out and subscription-refresh outcomes as LiveData. attachView wraps the view, lets it set
 * itself up and runs refreshAll, while detachView empties viewState. Most view-updating methods
 * check isPresent before touching the view. Click handlers choose a screen from login status and,
 * for the account row, from the billing provider type. signOut and refreshSubscription run
 * repository calls with Schedulers and AndroidSchedulers.mainThread() and update AccountManager
 * before reporting, and onCleared disposes both kept subscriptions.
 */
package com.jalromex.sleepstories.ui.settings;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.ViewModel;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import com.jalromex.sleepstories.BaseApplication;
import com.jalromex.sleepstories.analytics.behaviour.BehaviourAnalyticsInterface;
import com.jalromex.sleepstories.data.account.AccountManager;
import com.jalromex.sleepstories.data.account.AuthRepository;
import com.jalromex.sleepstories.data.account.ProfileRepository;
import com.jalromex.sleepstories.data.billing.SubscriptionDataSource;
import com.jalromex.sleepstories.data.devtools.DevToolsRepository;
import com.jalromex.sleepstories.data.download.FileStorageDataSource;
import com.jalromex.sleepstories.data.model.DevSubscriptionOverrideState;
import com.jalromex.sleepstories.data.model.network.Subscription;
import com.jalromex.sleepstories.shared.exception.DeviceNotFoundException;
import com.jalromex.sleepstories.ui.account.AccountResource;
import com.jalromex.sleepstories.ui.account.signup.ResendResult;
import com.jalromex.sleepstories.util.Resource;

public class SettingsPresenterImpl extends ViewModel implements SettingsPresenter {

    /**
     * Holds the attached view between attachView and detachView, and is null until attachView
     * first runs.
     */
    Resource<SettingsView> viewState;

    AccountManager accountManager;

    private AuthRepository authRepository;

    private BaseApplication application;
    private FileStorageDataSource fileStorage;
    private BehaviourAnalyticsInterface analytics;
    private Disposable signOutDisposable;
    private final MutableLiveData<Throwable> errors = new MutableLiveData<>();
    private final MutableLiveData<ResendResult> signOutResult = new MutableLiveData<>();
    private final MutableLiveData<ResendResult> subscriptionResult = new MutableLiveData<>();
    private DevToolsRepository devToolsRepository;

    private ProfileRepository profileRepository;
    private Disposable subscriptionDisposable;

    private SubscriptionDataSource subscriptionDataSource;

    public SettingsPresenterImpl(AccountManager accountManager, AuthRepository authRepository,
                                 BaseApplication application,
                                 DevToolsRepository devToolsRepository,
                                 FileStorageDataSource fileStorageDataSource,
                                 BehaviourAnalyticsInterface behaviourAnalyticsInterface,
                                 ProfileRepository profileRepository,
                                 SubscriptionDataSource subscriptionDataSource) {
        this.application = application;
        this.accountManager = accountManager;
        this.devToolsRepository = devToolsRepository;
        this.fileStorage = fileStorageDataSource;
        this.analytics = behaviourAnalyticsInterface;
        this.authRepository = authRepository;
        this.profileRepository = profileRepository;
        this.subscriptionDataSource = subscriptionDataSource;

    }

    @Override
    public void subscribeToEvents() {

        // Hands this presenter to a new SettingsEventObserver attached to the application's event
        // bus.
        application.getEventBus().a().a(new SettingsEventObserver(this));
    }

    /**
     * Called only from refreshAll, which attachView runs right after setting viewState.
     */
    private void showSettingsHeader() {
        viewState.get().showHeader();
    }

    /**
     * The subscribed or unsubscribed state comes from application.isSubscribed() at the moment of
     * the call, not from the subscription refresh result.
     */
    private void updateSubscriptionView() {

        if (viewState.isPresent()) {
            if (application.isSubscribed()) {
                viewState.get().showSubscribedState();
            } else {
                viewState.get().showUnsubscribedState();
            }
        }

    }


    /**
     * Subscriber options need only a subscription, while signed-in options need both login and a
     * subscription, so a logged-in user without a subscription sees neither.
     */
    private void updateLoginViews() {
        if (viewState.isPresent()) {
            if (application.isSubscribed()) {
                viewState.get().showSubscriberOptions();
            } else {
                viewState.get().hideSubscriberOptions();
            }

            if (accountManager.isLoggedIn() && application.isSubscribed()) {
                viewState.get().showSignedInOptions();
            } else {
                viewState.get().hideSignedInOptions();
            }
        }
    }


    @Override
    public void signOut() {
        // The disposable is kept so onCleared can cancel the call, and a second call replaces it
        // without disposing the first.
        signOutDisposable = authRepository.signOut().b(Schedulers.b())
                .a(AndroidSchedulers.mainThread()).a(result -> {
                    // An unknown device is treated as already signed out.
                    if (result.isSuccess() || (result.getError() != null && result.getError() instanceof DeviceNotFoundException)) {
                        accountManager.logout();
                        // A new success result is sent here, so observers cannot tell a real
                        // sign-out from the device-not-found case.
                        signOutResult.a(AccountResource.success());
                    } else {
                        // Any other failure is forwarded unchanged, and the local account stays
                        // logged in.
                        signOutResult.a(result);
                    }

                }, errors::a);
    }

    @Override
    public void refreshSubscription() {
        // Billing is refreshed whether or not anyone is logged in; only the server subscription
        // lookup below needs a login.
        application.refreshBilling();
        // Disposes any earlier lookup so overlapping refreshes cannot both update the account.
        // When not logged in, the field keeps the old, now disposed, reference.
        if (subscriptionDisposable != null) {
            subscriptionDisposable.dispose();
        }

        if (accountManager.isLoggedIn()) {
            subscriptionDisposable = profileRepository.getSubscriptionInfo().b(Schedulers.b()).a(AndroidSchedulers.mainThread())
                    .a(result -> {
                        if (result.isSuccess()) {

                            Subscription subscription = result.getData();

                            // Stores the server's subscription on the account before observers see
                            // the result, so reads through AccountManager after the event get the
                            // new data.
                            accountManager.updateSubscription(subscription);

                        }

                        subscriptionResult.a(result);
                    }, errors::a);
        }
    }

    @Override
    public void refreshAll() {
        // All three updates are derived from the current account and billing state, so this can be
        // rerun whenever that state changes.
        updateLoginViews();
        showSettingsHeader();
        updateSubscriptionView();
    }

    @Override
    public void onAccountClicked() {
        if (viewState.isPresent()) {
            if (accountManager.isLoggedIn()) {
                viewState.get().showAccount();
            } else {
                // Signed-out users go to the subscription flow of the active billing provider; a
                // type other than GOOGLE or AMAZON produces no view action.
                switch (application.billingProvider.getType()) {
                    case GOOGLE:
                        viewState.get().showGoogleSubscription();
                        break;
                    case AMAZON:
                        viewState.get().showAmazonSubscription();
                        break;
                }

            }
        }
    }

    @Override
    public void onManageClicked() {
        if (viewState.isPresent()) {
            if (accountManager.isLoggedIn()) {
                viewState.get().showManageSignedIn();
            } else {
                viewState.get().showManageSignedOut();
            }
        }
    }

    @Override
    public void onPrivacyClicked() {
        if (viewState.isPresent()) {
            if (accountManager.isLoggedIn()) {
                viewState.get().showPrivacySignedIn();
            } else {
                viewState.get().showPrivacySignedOut();
            }
        }
    }

    @Override
    public LiveData<ResendResult> getSignOutState() {
        return signOutResult;
    }

    @Override
    public LiveData<ResendResult> getSubscriptionState() {
        return subscriptionResult;
    }

    @Override
    public void clearDownloads() {
        // Storage is cleared and analytics told before the view confirms, so a detached view skips
        // only the confirmation.
        fileStorage.clearStorage();
        analytics.deleteDownloadedData();

        if (viewState.isPresent()) {
            viewState.get().showDownloadsCleared();
        }
    }


    @Override
    public void onEditProfileClicked() {
        if (viewState.isPresent()) {
            if (accountManager.isLoggedIn()) {
                viewState.get().showEditProfile();
            } else {
                viewState.get().showSignInForEditProfile();
            }
        }
    }

    @Override
    protected void onCleared() {

        if (signOutDisposable != null) {
            signOutDisposable.dispose();
            signOutDisposable = null;
        }

        if (subscriptionDisposable != null) {
            subscriptionDisposable.dispose();
            subscriptionDisposable = null;
        }

        super.onCleared();
    }

    @Override
    public void setSubscriptionOverride(boolean isChecked) {
        // A checked switch maps to a VALID override and an unchecked one to EXPIRED, and the
        // view's switch is then set to match.
        if (isChecked) {
            devToolsRepository.setSubscriptionOverride(DevSubscriptionOverrideState.VALID);

        } else {
            devToolsRepository.setSubscriptionOverride(DevSubscriptionOverrideState.EXPIRED);
        }

        if (viewState.isPresent()) {
            viewState.get().setSubscriptionOverrideChecked(isChecked);
        }
    }

    @Override
    public void attachView(SettingsView view) {
        // viewState is set before setupViews and refreshAll so that refreshAll can reach the view.
        this.viewState = Resource.of(view);
        view.setupViews();
        refreshAll();
    }

    @Override
    public void detachView() {
        // Later callbacks see an empty viewState and skip their view updates, while the LiveData
        // fields are left as they are.
        this.viewState = Resource.empty();
    }

}
