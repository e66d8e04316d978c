package com.jalromex.sleepstories.data;

import com.jalromex.sleepstories.data.model.SubscriptionPurchase;

/**
 * Listener notified when a renewal has been logged
 */

public interface RenewalListener {
    /**
     * Called with the purchase whose renewal has just been logged.
     */
    void renewalLogged(SubscriptionPurchase purchase);
}
