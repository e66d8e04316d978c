package com.jalromex.sleepstories.ui.settings.managesubscription;

import com.jalromex.sleepstories.data.model.network.Subscription;

/**
 * What the older manage-subscription screen shows: loading while the billing service refreshes,
 * then the account's subscription as the refresh left it (null when there is none).
 */
public class SubscriptionState {

    public enum Status {
        LOADING,
        LOADED
    }

    public final Status status;
    public final Subscription subscription;

    private SubscriptionState(Status status, Subscription subscription) {
        this.status = status;
        this.subscription = subscription;
    }

    public static SubscriptionState loading() {
        return new SubscriptionState(Status.LOADING, null);
    }

    public static SubscriptionState loaded(Subscription subscription) {
        return new SubscriptionState(Status.LOADED, subscription);
    }
}
