/*
 * Callbacks for billing events such as setup finishing, cancelled or already-owned purchases,
 * product and history updates, and errors; each has an empty default body, so an implementer
 * overrides only the events it handles.
 */
package com.jalromex.sleepstories.data.billing

import com.jalromex.sleepstories.data.model.SubscriptionProductWithPrice

interface BillingClientListener {
    fun onBillingInitialised() {}

    fun onSubscriptionDialogCancelled() {}

    fun onAlreadyPurchased() {}

    fun onAvailableSubscriptionsUpdated(products: List<SubscriptionProductWithPrice>) {}

    fun onAsyncPurchaseHistoryUpdated(purchaseHistory: List<PurchaseHistoryData>) {}

    fun onError(error: Throwable?) {}
}
