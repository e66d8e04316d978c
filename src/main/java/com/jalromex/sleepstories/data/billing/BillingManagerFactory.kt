/*
 * Builds the app's BillingManager. Each call returns a new GoogleBillingManager, the only
 * implementation this factory creates.
 */
package com.jalromex.sleepstories.data.billing

import android.content.Context
import com.jalromex.sleepstories.data.subscription.SubscriptionServiceManager

object BillingManagerFactory {
    @JvmStatic
    fun createBillingManager(
        context: Context,
        subscriptionRepository: SubscriptionRepository,
        subscriptionServiceManager: SubscriptionServiceManager,
    ): BillingManager {
        return GoogleBillingManager(context, subscriptionRepository, subscriptionServiceManager)
    }
}
