/*
 * Contract for storing subscription purchases and for checking, by SKU or by purchase token,
 * whether one was already stored. PurchaseBillingStorage implements it over SharedPreferences.
 */
package com.jalromex.sleepstories.data.billing

import com.jalromex.sleepstories.data.model.PurchaseHistory
import com.jalromex.sleepstories.data.model.SubscriptionPurchase

interface PurchaseStorageInterface {

    fun addPurchase(purchase: SubscriptionPurchase)

    fun containsPurchaseWithSku(sku: String): Boolean

    fun containsPurchaseWithPurchaseToken(purchaseToken: String): Boolean

    fun getPurchaseHistory(): PurchaseHistory
}
