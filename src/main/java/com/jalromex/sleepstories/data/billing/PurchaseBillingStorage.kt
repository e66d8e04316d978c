/*
 * Keeps the whole purchase history as one JSON string in SharedPreferences, using one shared Moshi
 * instance. Every read deserializes the whole string. Every add reads the history, appends the new
 * purchase and writes the whole history back, so the query methods always work on the stored
 * state.
 */
package com.jalromex.sleepstories.data.billing

import android.content.SharedPreferences
import androidx.core.content.edit
import bh.h_2
import bh.s_2
import com.jalromex.sleepstories.data.model.PurchaseHistory
import com.jalromex.sleepstories.data.model.SubscriptionPurchase
import he.a_2
import he.b_2
import java.io.IOException
import java.math.BigDecimal
import java.util.Currency
import timber.log.Timber

/**
 * One key holds the entire serialized PurchaseHistory, not one entry per purchase.
 */
private const val PURCHASE_LIST_KEY = "purchases_list"

class PurchaseBillingStorage(private val preferences: SharedPreferences) : PurchaseStorageInterface {

    override fun addPurchase(purchase: SubscriptionPurchase) {
        Timber.tag(TAG).d("Adding new purchase to storage")
        val purchaseHistory = getPurchaseHistory()
        purchaseHistory.addPurchase(purchase)
        val purchaseHistoryJson = moshi.c(PurchaseHistory::class.java).i(purchaseHistory)
        // commit = true writes to disk synchronously, which blocks the calling thread until the
        // write is done.
        preferences.edit(commit = true) {
            putString(PURCHASE_LIST_KEY, purchaseHistoryJson)
        }
    }

    override fun containsPurchaseWithSku(sku: String): Boolean = getPurchaseHistory().containsPurchaseWithSku(sku)

    override fun containsPurchaseWithPurchaseToken(purchaseToken: String): Boolean =
        getPurchaseHistory().containsPurchaseWithPurchaseToken(purchaseToken)

    /**
     * Falls back to an empty PurchaseHistory when the key is missing, when parsing yields null, or
     * when one of the caught exceptions is thrown. A corrupt string is therefore treated as having
     * no purchases rather than causing a failure.
     */
    override fun getPurchaseHistory(): PurchaseHistory =
        preferences.getString(PURCHASE_LIST_KEY, null).let { json ->
            moshi.c(PurchaseHistory::class.java).run {
                var purchaseHistory: PurchaseHistory? = null
                if (json != null) {
                    try {
                        purchaseHistory = this.c(json)
                        Timber.tag(TAG).d(
                            "Fetching purchase history, list size: %d",
                            purchaseHistory?.purchases?.size
                        )
                    } catch (e: IOException) {
                        e.printStackTrace()
                    } catch (e: h_2) {
                        e.printStackTrace()
                    } catch (e: NullPointerException) {
                        e.printStackTrace()
                    }
                }
                purchaseHistory
            }
        } ?: PurchaseHistory()

    companion object {
        private const val TAG = "PurchaseBillingStorage"

        // Built once and shared by all instances, with extra entries for the BigDecimal and
        // Currency types.
        private val moshi: s_2 =
            com.squareup.moshi.Moshi.Builder()
                .a(dh.b_2())
                .b(BigDecimal::class.java, a_2())
                .b(Currency::class.java, b_2())
                .c()
    }
}
