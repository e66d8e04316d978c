package com.jalromex.sleepstories.networking.restapi.billing

import android.app.Activity
import com.jalromex.sleepstories.data.billing.inapp.InAppProduct
import com.jalromex.sleepstories.data.billing.inapp.PurchasedInAppProduct
import hs.f_2
import hs.j0_2

interface IAPBillingDataSource {
    /**
     * Add more product IDs to the observed flows
     */
    fun addSkuToFlows(sku: String)

    /**
     * Observe a product and its updates
     */
    fun getInAppProduct(sku: String): f_2<InAppProduct>?

    /**
     * Needs a live Activity to start the purchase; completed purchases and failures are observed
     * through getNewPurchases and observeErrors, not returned here.
     */
    fun purchaseProduct(activity: Activity, sku: String): Boolean

    /**
     * Observe all purchase events
     */
    fun getNewPurchases(): j0_2<PurchasedInAppProduct>

    /**
     * Observe all purchasing errors
     */
    fun observeErrors(): j0_2<Exception>
}
