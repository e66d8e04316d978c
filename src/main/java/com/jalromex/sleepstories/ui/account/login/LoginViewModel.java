/*
 * Runs sign-in as a two-stage chain: a login request, followed by a profile fetch only if login
 * succeeds. The fetched user data and subscription are stored in the account manager before a
 * success state and an analytics event are emitted. Login and profile outcomes both end up in the
 * single loginState stream, while thrown errors go to errorResult. The class also confirms
 * accounts by token and user id, exposes the account state, and records analytics for sign-up and
 * for failed and dismissed logins. Each of its three requests keeps its own disposable, so a new
 * call can cancel the previous one and onCleared can stop all of them.
 */
package com.jalromex.sleepstories.ui.account.login;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.ViewModel;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import com.jalromex.sleepstories.analytics.AnalyticsManager;
import com.jalromex.sleepstories.data.account.AccountManager;
import com.jalromex.sleepstories.data.account.AccountState;
import com.jalromex.sleepstories.data.account.AuthRepository;
import com.jalromex.sleepstories.data.account.LoginRequestData;
import com.jalromex.sleepstories.data.account.ProfileInfo;
import com.jalromex.sleepstories.data.account.ProfileRepository;
import com.jalromex.sleepstories.data.model.network.ProfileResponse;
import com.jalromex.sleepstories.data.model.network.Subscription;
import com.jalromex.sleepstories.data.model.network.UserData;
import com.jalromex.sleepstories.ui.account.AccountResource;

public class LoginViewModel extends ViewModel {

    private AuthRepository authRepository;
    private AccountManager accountManager;
    private ProfileRepository profileRepository;
    private AnalyticsManager analyticsManager;

    private Disposable loginDisposable;
    private Disposable confirmDisposable;
    private Disposable profileDisposable;

    private final MutableLiveData<Throwable> errorResult = new MutableLiveData<>();
    private final MutableLiveData<LoginState> loginState = new MutableLiveData<>();
    private final MutableLiveData<AccountResource> confirmResult = new MutableLiveData<>();

    public LoginViewModel(AccountManager accountManager, AuthRepository authRepository, ProfileRepository profileRepository, AnalyticsManager analyticsManager) {
        this.authRepository = authRepository;
        this.accountManager = accountManager;
        this.profileRepository = profileRepository;
        this.analyticsManager = analyticsManager;
    }

    public void login(LoginRequestData loginRequestData) {
        // Cancels both the earlier login and any profile fetch it started, so a stale profile
        // response cannot overwrite the new login's state.
        if (loginDisposable != null) {
            loginDisposable.dispose();
        }
        if (profileDisposable != null) {
            profileDisposable.dispose();
        }
        loginDisposable = authRepository.login(loginRequestData)
                .b(Schedulers.b())
                .a(AndroidSchedulers.mainThread())
                .a(loginResult -> {
                    if (loginResult.isSuccess()) {
                        // The profile fetch is nested inside the login result handler, so it
                        // starts only after a successful login. Its disposable is stored so that
                        // the next login or onCleared can cancel it.
                        profileDisposable = profileRepository.getProfile()
                                .b(Schedulers.b())
                                .a(AndroidSchedulers.mainThread())
                                .a(profileResult -> {
                                    if (profileResult.isSuccess()) {
                                        final ProfileResponse profileResponse = profileResult.getData();
                                        // Profile data is stored before success is emitted, so
                                        // observers reacting to success already find the updated
                                        // account info.
                                        updateProfile(profileResponse);
                                        loginState.a(LoginState.success());
                                        analyticsManager.getAccountAnalytics().authComplete();
                                    } else if (profileResult.isUnauthorized()) {
                                        // An unauthorized profile response is reported as an
                                        // unauthorized login state even though the login call
                                        // itself succeeded.
                                        loginState.a(LoginState.unauthorized());
                                    } else {
                                        loginState.a(LoginState.error(profileResult.getError()));
                                    }
                                }, errorResult::a);
                    } else if (loginResult.isUnauthorized()) {
                        // A failed login result is forwarded unchanged, so the LoginState it
                        // carries is exactly what observers receive.
                        loginState.a(loginResult);
                    } else {
                        loginState.a(loginResult);
                    }
                }, errorResult::a);
    }

    @Override
    protected void onCleared() {
        if (loginDisposable != null) {
            loginDisposable.dispose();
            loginDisposable = null;
        }
        if (confirmDisposable != null) {
            confirmDisposable.dispose();
            confirmDisposable = null;
        }
        if (profileDisposable != null) {
            profileDisposable.dispose();
            profileDisposable = null;
        }
        super.onCleared();
    }


    /**
     * Read from the account manager on each call rather than cached in this ViewModel.
     */
    public AccountState getAccountState() {
        return accountManager.getAccount().getAccountState();
    }

    public MutableLiveData<AccountResource> getConfirmResult() {
        return confirmResult;
    }

    public LiveData<Throwable> getErrorResult() {
        return errorResult;
    }

    public LiveData<LoginState> getLoginState() {
        return loginState;
    }

    public void trackSignUpComplete() {
        analyticsManager.getAccountAnalytics().signUpComplete();
    }

    public void trackLoginFailed(Throwable t) {
        // Only the throwable's toString text is sent, which is its class name followed by its
        // message when it has one.
        analyticsManager.getAccountAnalytics().loginFailed(t.toString());
    }

    public void trackLoginDismissed() {
        analyticsManager.getAccountAnalytics().loginDismissed();
    }

    /**
     * Sets the stored account state to LOGGED_IN directly, separate from the login chain above.
     */
    public void markLoggedIn() {
        accountManager.updateAccountState(AccountState.LOGGED_IN);
    }

    public void confirmAccount(String confirmationToken, String userId) {
        if (confirmDisposable != null) {
            confirmDisposable.dispose();
        }
        // Shares errorResult with login, so an observer of that stream cannot tell whether login
        // or confirmation failed.
        confirmDisposable = authRepository.confirmAccount(confirmationToken, userId)
                .b(Schedulers.b())
                .a(AndroidSchedulers.mainThread())
                .a(confirmResult::a, errorResult::a);
    }

    private void updateProfile(ProfileResponse profileResponse) {
        UserData user = profileResponse.userData;
        Subscription subscription = profileResponse.subscription;
        // Either part of the response may be absent, and each is written only when present, so a
        // null subscription skips the subscription update.
        if (user != null) {
            ProfileInfo profileInfo = new ProfileInfo.Builder()
                    .userData(user)
                    .build();
            accountManager.updateProfileInfo(profileInfo);
        }
        if (subscription != null) {
            accountManager.updateSubscription(subscription);
        }
    }

}
