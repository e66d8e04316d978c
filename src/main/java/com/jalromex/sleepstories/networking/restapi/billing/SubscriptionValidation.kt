package com.jalromex.sleepstories.networking.restapi.billing

import com.jalromex.sleepstories.data.model.SubscriptionPurchase

/**
 * Use this interface when adding subscription validation to their pipelines
 */
interface SubscriptionValidation {
    /**
     * Nullable listener; assign it before processPurchase so outcomes have a receiver.
     */
    var completeListener: SubscriptionCheckListener?

    fun processPurchase(purchase: SubscriptionPurchase?)
    fun disableSubscription()
    fun clear()
}
