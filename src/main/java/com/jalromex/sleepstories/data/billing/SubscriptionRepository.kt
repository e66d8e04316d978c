/*
 * Passes subscription calls through to two data sources and keeps no state of its own. The
 * purchase record and the trial flag go to localSubscriptionDataSource, and the priced product
 * list goes to subscriptionDetailsDataSource.
 */
package com.jalromex.sleepstories.data.billing

import com.jalromex.sleepstories.data.model.SubscriptionProductWithPrice
import com.jalromex.sleepstories.data.model.SubscriptionPurchase

class SubscriptionRepository(
    private val localSubscriptionDataSource: SubscriptionDataSource,
    private val subscriptionDetailsDataSource: SubscriptionDetailsDataSource,
) {

    fun saveActiveSubscription(subscriptionPurchase: SubscriptionPurchase) {
        localSubscriptionDataSource.saveCurrentSubscription(subscriptionPurchase)
    }

    fun clearActiveSubscription() {
        localSubscriptionDataSource.deleteCurrentSubscription()
    }

    /**
     * This getter runs again on every access, so it returns whatever the local source holds after
     * the latest save or clear.
     */
    val currentSubscription: SubscriptionPurchase? get() {
        return localSubscriptionDataSource.currentSubscription
    }

    fun getSubscriptionProducts(): List<SubscriptionProductWithPrice> {
        return subscriptionDetailsDataSource.getSubscriptionSkuDetials()
    }

    fun saveSubscriptionProducts(subDetailsList: List<SubscriptionProductWithPrice>) {
        subscriptionDetailsDataSource.updateSubscriptionSkuDetails(subDetailsList)
    }

    fun setGoogleTrialUsed(isUsed: Boolean) {
        localSubscriptionDataSource.setGoogleTrialUsed(isUsed)
    }

    fun googleTrialUsed(): Boolean = localSubscriptionDataSource.googleTrialUsed()
}
