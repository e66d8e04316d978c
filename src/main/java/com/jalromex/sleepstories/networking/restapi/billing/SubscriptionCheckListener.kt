package com.jalromex.sleepstories.networking.restapi.billing

import com.jalromex.sleepstories.data.model.network.Subscription

/**
 * Abstracting onComplete callback to listen to subscription flow
 */
interface SubscriptionCheckListener {
    fun onValidationFailed(error: Throwable)
    fun onDuplicateSubscription()
    /**
     * purchaseToken defaults to null, so callers may complete without a token.
     */
    fun onValidationComplete(subscription: Subscription, purchaseToken: String? = null)
}
