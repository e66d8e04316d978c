/*
 * Holds the priced subscription list in this instance only. It starts empty, and each update
 * replaces the whole list by reference instead of merging.
 */
package com.jalromex.sleepstories.data.billing

import com.jalromex.sleepstories.data.model.SubscriptionProductWithPrice

class SubscriptionDetailsInMemoryDataSource : SubscriptionDetailsDataSource {

    private var productDetails: List<SubscriptionProductWithPrice> = listOf()

    override fun getSubscriptionSkuDetials(): List<SubscriptionProductWithPrice> = productDetails

    override fun updateSubscriptionSkuDetails(subDetailsList: List<SubscriptionProductWithPrice>) {
        productDetails = subDetailsList
    }
}
