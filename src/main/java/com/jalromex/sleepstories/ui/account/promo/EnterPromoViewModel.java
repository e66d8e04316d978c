/*
 * Redeems a promo code the user enters and exposes the outcome on two observable streams: one
 * carries the returned LoginResult and one carries any Throwable. Building the view model logs
 * that the promo screen was shown. redeemPromoCode starts the request, and when the response has a
 * subscription, that subscription is stored in the AccountManager before the result is published.
 * The request handle is kept so the overridden b() can dispose it.
 */
package com.jalromex.sleepstories.ui.account.promo;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.o;
import android.arch.lifecycle.w;

import c.b.a.b.b_2;
import c.b.b.c_2;

import com.jalromex.sleepstories.analytics.AnalyticsManager;
import com.jalromex.sleepstories.data.account.AccountManager;
import com.jalromex.sleepstories.data.account.ProfileRepository;
import com.jalromex.sleepstories.data.model.network.PromoCodeRequest;
import com.jalromex.sleepstories.ui.account.login.LoginResult;

public class EnterPromoViewModel extends w {

    private final o<LoginResult> promoResult = new o<>();
    private final o<Throwable> promoError = new o<>();
    private ProfileRepository profileRepository;
    private AnalyticsManager analyticsManager;
    private AccountManager accountManager;
    /**
     * Holds only the latest request, because each redeemPromoCode call overwrites it, so b()
     * disposes only that one.
     */
    private c_2 disposable;

    public EnterPromoViewModel(final ProfileRepository profileRepository, final AccountManager accountManager,
            final AnalyticsManager analyticsManager) {
        this.profileRepository = profileRepository;
        this.accountManager = accountManager;
        this.analyticsManager = analyticsManager;
        // Logged from the constructor, so it happens once per view model instance.
        analyticsManager.getAccountAnalytics().enterPromoShown();
    }

    public void redeemPromoCode(String code) {
        disposable = profileRepository.applyPromoCode(new PromoCodeRequest(code))
                                      .b(c.b.i.b_2.b())
                                      .a(b_2.a())
                                      .a(loginResult -> {
                                          // The subscription is saved before the result is
                                          // published, so it is already stored when observers of
                                          // promoResult react.
                                          if (loginResult.hasSubscription()) {
                                              accountManager.updateSubscription(loginResult.getSubscription());
                                          }
                                          promoResult.a(loginResult);
                                      }, promoError::a);
    }

    public void logPromoRedeemed2(String campaign, String code) {
        analyticsManager.getPurchaseAnalytics().logPromoRedeemed(campaign, code);
    }

    public void logPromoRedeemFailure(String code) {
        analyticsManager.getPurchaseAnalytics().logPromoRedeemFailed(code);
    }

    public LiveData<LoginResult> getPromoResult() {
        return promoResult;
    }

    public LiveData<Throwable> getPromoError() {
        return promoError;
    }

    @Override
    protected void b() {
        // The null check covers teardown before any redeem call, and clearing the field stops a
        // second dispose.
        if (disposable != null) {
            disposable.dispose();
            disposable = null;
        }
        super.b();
    }
}
