package com.jalromex.sleepstories.data.billing

import com.jalromex.sleepstories.data.model.SubscriptionPurchase

/**
 * Stores the current subscription together with the trial-used, uploaded-history, expired and
 * fallback flags. saveUploadedHistory takes the whole list rather than a single entry.
 */
interface SubscriptionDataSource {

    /**
     * Currently saved subscription
     */
    val currentSubscription: SubscriptionPurchase?

    /**
     * Save the current Sub
     */
    fun saveCurrentSubscription(subscriptionPurchase: SubscriptionPurchase)

    /**
     * Deletes Current subscription
     */
    fun deleteCurrentSubscription()

    /**
     * Set a boolean value if Google trial was used
     */
    fun setGoogleTrialUsed(isUsed: Boolean)

    /**
     * Check if google trial used
     */
    fun googleTrialUsed(): Boolean

    /**
     * get stored uploaded purchase history
     */
    fun getUploadedHistory(): List<PurchaseHistoryData>

    /**
     * Use to store a list of uploaded purchase history
     */
    fun saveUploadedHistory(data: List<PurchaseHistoryData>)

    /**
     * Clears the stored uploaded purchase history
     */
    fun clearUploadedHistory()

    /**
     * Store isExpired boolean
     */
    fun saveLocalExpiredStatus(isExpired: Boolean)

    /**
     * true if the local cached subscription should be used as a fallback
     */
    fun shouldFallbackToLocalSubscription(): Boolean

    /**
     * true if local subscription should be used as a fallback, false if not
     */
    fun setFallbackToLocalSubscription(shouldFallback: Boolean)
}
