package com.jalromex.sleepstories.ui.account.login;

import com.jalromex.sleepstories.data.model.network.Subscription;

/**
 * The result of redeeming a promo code on the older promo screen: the subscription it gave, if
 * any. Written from its caller (EnterPromoViewModel); found nowhere.
 */
public class LoginResult {
    private final Subscription subscription;

    public LoginResult(Subscription subscription) {
        this.subscription = subscription;
    }

    public boolean hasSubscription() {
        return subscription != null;
    }

    public Subscription getSubscription() {
        return subscription;
    }
}
