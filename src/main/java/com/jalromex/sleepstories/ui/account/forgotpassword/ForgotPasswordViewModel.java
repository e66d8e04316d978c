/*
 * Drives the forgot-password flow in two steps: requesting a reset email, then setting a new
 * password for a user id. Each request goes through the auth repository with its own disposable
 * and reports its result to its own LiveData. Failures from both steps share one error stream, so
 * that stream alone does not show which step failed. Both subscriptions are disposed when the
 * ViewModel is cleared.
 */
package com.jalromex.sleepstories.ui.account.forgotpassword;

import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.ViewModel;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import com.jalromex.sleepstories.data.account.AuthRepository;
import com.jalromex.sleepstories.ui.account.AccountResource;

public class ForgotPasswordViewModel extends ViewModel {
    private AuthRepository authRepository;
    private Disposable resetDisposable;
    private Disposable newPasswordDisposable;

    private final MutableLiveData<Throwable> errorResult = new MutableLiveData<>();
    private final MutableLiveData<AccountResource> resetResult = new MutableLiveData<>();
    private final MutableLiveData<AccountResource> newPasswordResult = new MutableLiveData<>();

    public ForgotPasswordViewModel(AuthRepository authRepository) {
        this.authRepository = authRepository;
    }

    public void sendResetEmail(PasswordResetRequest resetRequest) {
        // Disposing the earlier request first means a repeated tap delivers only the latest
        // response to resetResult.
        if (resetDisposable != null) {
            resetDisposable.dispose();
        }
        resetDisposable = authRepository.sendPasswordResetEmail(resetRequest)
                .b(Schedulers.b())
                .a(AndroidSchedulers.mainThread())
                .a(resetResult::a, errorResult::a);

    }

    /**
     * Returned as MutableLiveData, so callers can also set values on it, not just observe it.
     */
    public MutableLiveData<AccountResource> getNewPasswordResult() {
        return newPasswordResult;
    }

    public MutableLiveData<AccountResource> getResetResult() {
        return resetResult;
    }

    public void setNewPassword(String userId, String password, String passwordConfirmation) {
        if (newPasswordDisposable != null) {
            newPasswordDisposable.dispose();
        }
        // The password and its confirmation are passed to the repository unchanged, with no
        // comparison made here.
        newPasswordDisposable = authRepository.setNewPassword(userId, password, passwordConfirmation)
                .b(Schedulers.b())
                .a(AndroidSchedulers.mainThread())
                .a(newPasswordResult::a, errorResult::a);
    }

    @Override
    protected void onCleared() {
        if (resetDisposable != null) {
            resetDisposable.dispose();
            resetDisposable = null;
        }
        if (newPasswordDisposable != null) {
            newPasswordDisposable.dispose();
            newPasswordDisposable = null;
        }
        super.onCleared();
    }
}
