/*
 * Contract for reading and wholesale replacing the cached list of priced subscription products.
 */
package com.jalromex.sleepstories.data.billing

import com.jalromex.sleepstories.data.model.SubscriptionProductWithPrice

interface SubscriptionDetailsDataSource {
    fun getSubscriptionSkuDetials() : List<SubscriptionProductWithPrice>

    fun updateSubscriptionSkuDetails(subDetailsList: List<SubscriptionProductWithPrice>)
}
