/*
 * Subscription-update request body for guests that adds an analytics opt-in flag.
 */
package com.jalromex.sleepstories.data.model.network;

public class UpdateSubscriptionRequestGuest extends UpdateSubscriptionRequest {
    public boolean analyticsOptIn;

    public UpdateSubscriptionRequestGuest() {
    }
}
