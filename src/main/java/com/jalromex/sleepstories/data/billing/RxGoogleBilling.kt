/*
 * Queries the same SKU list twice, once as in-app products and once as subscriptions. Each query
 * is built from a QueryDetailsEmitter through q_2.c, and the two product lists are merged into one
 * through q_2.A.
 */
package com.jalromex.sleepstories.data.billing

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.SkuDetailsParams
import com.jalromex.sleepstories.data.model.TwilightProduct
import gh.q_2

/** A nicer, reactive API for interacting with the Google Play Billing Client Library. */
object RxGoogleBilling {

    @JvmStatic
    fun getCombinedProductQuery(billingClient: BillingClient, skuList: List<String>): q_2<List<TwilightProduct>> {
        val inAppParams = SkuDetailsParams.newBuilder()
            .setSkusList(skuList)
            .setType(BillingClient.SkuType.INAPP)
            .build()
        val subsParams = SkuDetailsParams.newBuilder()
            .setSkusList(skuList)
            .setType(BillingClient.SkuType.SUBS)
            .build()
        // Despite the parameter names, the first query passed here is the INAPP one. The merged
        // list holds the first lambda argument's products before the second's.
        return q_2.A(getProductQuery(billingClient, inAppParams), getProductQuery(billingClient, subsParams))
        { subscriptions, lifetimePurchases ->
            val result = ArrayList<TwilightProduct>()
            result.addAll(subscriptions)
            result.addAll(lifetimePurchases)
            result
        }
    }

    private fun getProductQuery(
        billingClient: BillingClient,
        params: SkuDetailsParams
    ): q_2<List<TwilightProduct>> {
        return q_2.c(QueryDetailsEmitter(billingClient, params))
    }
}
