package com.jalromex.sleepstories.data.billing

import android.app.Activity
import com.jalromex.sleepstories.data.model.SubscriptionProductWithPrice
import com.jalromex.sleepstories.domain.subscription.plandetails.SubscriptionSkuWithOfferId
import ui.components.Resource

/**
 * subscriptionRepository is a var, so it can be replaced after construction. Subclasses implement
 * the Play Billing calls declared here.
 */
abstract class BillingManager(var subscriptionRepository: SubscriptionRepository) {

    /**
     * Tag that implementations use in their log output.
     */
    abstract val loggingTag : String

    /**
     * Add new [BillingClientListener]
     */
    abstract fun addClientListener(listener: BillingClientListener)

    /**
     * Remove existing [BillingClientListener]
     */
    abstract fun removeClientListener(listener: BillingClientListener)

    /**
     * Query Google Play Billing for existing purchases.
     */
    abstract fun queryPurchasesAsync()

    /**
     * Counterpart of queryPurchasesAsync without the Async suffix. The implementation decides what
     * it does.
     */
    abstract fun queryPurchases()

    /**
     * Query Google Play Billing for available subscription products.
     *
     * @param plans: List of subscription products to query
     */
    abstract fun queryAvailableProducts(
        plans: List<SubscriptionSkuWithOfferId>,
    )

    /**
     * Query Google Play Billing for available subscription products.
     *
     * @param plans: List of subscription products to query
     * @return List of products with price info
     */
    abstract suspend fun queryAvailableProductsSuspend(plans: List<SubscriptionSkuWithOfferId>): Resource<List<SubscriptionProductWithPrice>>

    /**
     * Launch Google Play UI for purchase
     */
    abstract fun purchase(
        activity: Activity,
        product: SubscriptionProductWithPrice,
    )

    /**
     * Acknowledge Purchase on Play Billing.
     */
    abstract fun acknowledgePurchase(purchaseToken: String)
}
