/*
 * Drives sign-up: signUp sends the request data and profile info through AuthRepository and
 * publishes either a SignUpResult or a Throwable on separate streams, which package-private
 * getters expose. saveUserAndAccountState stores a User and puts the account into one of two
 * unconfirmed states. The remaining methods log account analytics or read the analytics-consent
 * flag from PolicyRegulationManager. The overridden b() disposes the pending request.
 */
package com.jalromex.sleepstories.ui.account.signup;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.o;
import android.arch.lifecycle.w;

import c.b.a.b.b_2;
import c.b.b.c_2;

import com.jalromex.sleepstories.analytics.AnalyticsManager;
import com.jalromex.sleepstories.data.account.AccountManager;
import com.jalromex.sleepstories.data.account.AccountState;
import com.jalromex.sleepstories.data.account.AuthRepository;
import com.jalromex.sleepstories.data.account.ProfileInfo;
import com.jalromex.sleepstories.data.account.ProfileRepository;
import com.jalromex.sleepstories.data.account.SignUpRequestData;
import com.jalromex.sleepstories.data.gdpr.PolicyRegulationManager;
import com.jalromex.sleepstories.data.model.User;

public class SignUpViewModel extends w {
    private AuthRepository authRepository;
    private ProfileRepository profileRepository;
    private AccountManager accountManager;
    private AnalyticsManager analyticsManager;
    private final o<SignUpResult> signUpResult = new o<>();
    private final o<Throwable> signUpError = new o<>();
    /**
     * Only the most recent signUp request is kept here, and b() disposes that one.
     */
    private c_2 disposable;
    private PolicyRegulationManager policyRegulationManager;

    public SignUpViewModel(AccountManager accountManager, AuthRepository authRepository, ProfileRepository profileRepository,
            AnalyticsManager analyticsManager, PolicyRegulationManager policyRegulationManager) {
        this.authRepository = authRepository;
        this.profileRepository = profileRepository;
        this.accountManager = accountManager;
        this.analyticsManager = analyticsManager;
        this.policyRegulationManager = policyRegulationManager;
    }

    public void signUp(final SignUpRequestData requestData, final ProfileInfo profileInfo) {
        disposable = authRepository.signUp(requestData, profileInfo)
                                   .b(c.b.i.b_2.b())
                                   .a(b_2.a())
                                   .a(signUpResult::a, signUpError::a);
    }

    public void dismissSignUp() {
        analyticsManager.getAccountAnalytics().signUpDismissed();
    }

    public void logSignUpFailure(Throwable throwable) {
        // Only the throwable's toString text is logged, with no stack trace; a null argument would
        // throw a NullPointerException on this line.
        this.analyticsManager.getAccountAnalytics().signUpFailed(throwable.toString());
    }

    public void saveUserAndAccountState(User user, boolean requestPromoCode) {
        // The user is stored first in both branches, and the account state is set after it.
        accountManager.updateUser(user);
        // requestPromoCode picks UNCONFIRMED_PROMO when true and plain UNCONFIRMED when false.
        if (requestPromoCode) {
            accountManager.updateAccountState(AccountState.UNCONFIRMED_PROMO);
        } else {
            accountManager.updateAccountState(AccountState.UNCONFIRMED);
        }
    }

    public boolean isAnalyticsCollectionEnabled() {
        return policyRegulationManager.isAnalyticsCollectionEnabled();
    }

    /**
     * Package-private, so only classes in the signup package can observe results and errors.
     */
    LiveData<SignUpResult> getSignUpResult() {
        return signUpResult;
    }

    LiveData<Throwable> getErrors() {
        return signUpError;
    }

    @Override
    protected void b() {
        // The null check covers teardown before signUp was ever called, and clearing the field
        // stops a second dispose.
        if (disposable != null) {
            disposable.dispose();
            disposable = null;
        }
        super.b();
    }
}
