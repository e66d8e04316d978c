/*
 * Backs the verify-email screen. It logs an analytics event, sends a resend-confirmation request
 * through the auth repository, and publishes the result or the error on two separate LiveData
 * streams for the UI to observe. It also reads the current user's email from the account manager
 * and records that the verify-email dialog was seen. The pending request is disposed when the
 * ViewModel is cleared.
 */
package com.jalromex.sleepstories.ui.account;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.ViewModel;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import com.jalromex.sleepstories.analytics.AnalyticsManager;
import com.jalromex.sleepstories.data.account.AccountManager;
import com.jalromex.sleepstories.data.account.AuthRepository;
import com.jalromex.sleepstories.data.model.User;
import com.jalromex.sleepstories.ui.account.signup.ResendResult;

public class VerifyEmailViewModel extends ViewModel {
    private AuthRepository authRepository;
    private AccountManager accountManager;
    private AnalyticsManager analyticsManager;
    private Disposable disposable;

    private final MutableLiveData<ResendResult> resendResult = new MutableLiveData<>();
    private final MutableLiveData<Throwable> errorResult = new MutableLiveData<>();

    public VerifyEmailViewModel(AccountManager accountManager, AuthRepository authRepository, AnalyticsManager analyticsManager) {
        this.authRepository = authRepository;
        this.accountManager = accountManager;
        this.analyticsManager = analyticsManager;
    }

    public void resendConfirmation(String email) {
        // The analytics event is logged before the request is made, so it is counted even if the
        // resend later fails.
        analyticsManager.getAccountAnalytics().resendEmail();
        // Only the most recent subscription is kept in the field, and that is the one onCleared
        // disposes.
        disposable = authRepository.resendConfirmation(email)
                .b(Schedulers.b())
                .a(AndroidSchedulers.mainThread())
                .a(resendResult::a, errorResult::a);
    }

    @Override
    protected void onCleared() {
        if (disposable != null) {
            disposable.dispose();
            disposable = null;
        }
        super.onCleared();
    }

    public String getEmail() {
        User user = accountManager.getAccount().getUser();
        // Returns null when the account has no user, so callers must handle a missing email.
        return user != null ? user.email : null;

    }

    public LiveData<ResendResult> getResendResult() {
        return resendResult;
    }

    public LiveData<Throwable> getErrorResult() {
        return errorResult;
    }

    public void markVerifyEmailDialogSeen() {
        accountManager.setSeenVerifyEmailDialogSeen();
    }
}
