/*
 * Keeps subscription state in SharedPreferences. The current purchase and the list of already
 * uploaded purchase history entries are stored as JSON strings, written and read by one lazily
 * built Moshi instance; trial use, local fallback and expiry are stored as boolean flags. Reads
 * parse the stored JSON and return null or an empty list when nothing is stored or parsing throws
 * one of the caught exceptions, logging the failure with Timber. JSON writes use commit = true, so
 * they finish synchronously before the call returns.
 */
package com.jalromex.sleepstories.data.billing

import kn.e

import android.annotation.SuppressLint
import android.content.SharedPreferences
import androidx.core.content.edit
import com.jalromex.sleepstories.data.model.SubscriptionPurchase
import analytics.TransformHelper.buildMoshi
import timber.log.Timber
import app.ui.mapping.remove
import kn.JsonException
import kn.Moshi
import kn.Types
import app.util3.putBoolean
import java.io.IOException

class SubscriptionSharedPrefsDataSource(
    private val preferences: SharedPreferences,
) : SubscriptionDataSource {

    @SuppressLint("ApplySharedPref")
    override fun saveCurrentSubscription(subscriptionPurchase: SubscriptionPurchase) {
        val data = moshi.adapter(SubscriptionPurchase::class.java).toJson(subscriptionPurchase)
        // commit = true writes synchronously, so a currentSubscription read right after this call
        // sees the new JSON.
        preferences.edit(commit = true) {
            putString(SUBSCRIPTION_REF, data)
        }
    }

    override fun deleteCurrentSubscription() = preferences.remove(SUBSCRIPTION_REF)

    override val currentSubscription: SubscriptionPurchase? get() {
        val data = preferences.getString(SUBSCRIPTION_REF, null)
        // A missing key yields null without touching Moshi. A stored value that fails to parse is
        // logged and also yields null, so callers cannot tell the two cases apart.
        return if (data != null) {
            try {
                moshi.adapter(SubscriptionPurchase::class.java).fromJson(data)
            } catch (e: IOException) {
                e.printStackTrace()
                Timber.tag(TAG)
                    .e("Failed to load subscription data %s", e.message)
                null
            } catch (e: JsonException) {
                e.printStackTrace()
                Timber.tag(TAG)
                    .e("Failed to load subscription data %s", e.message)
                null
            }
        } else {
            null
        }
    }

    override fun setGoogleTrialUsed(isUsed: Boolean) =
        preferences.putBoolean(TRIAL_USED_REF, isUsed)

    override fun googleTrialUsed(): Boolean = preferences.getBoolean(TRIAL_USED_REF, false)

    @SuppressLint("ApplySharedPref")
    override fun clearUploadedHistory() {
        preferences.edit(commit = true) {
            remove(SENT_SUBS_INFO_REF)
        }
    }

    @SuppressLint("ApplySharedPref")
    override fun saveUploadedHistory(data: List<PurchaseHistoryData>) {
        // An empty list returns early without writing, so any history already stored stays in
        // place; clearUploadedHistory is the way to drop it.
        if (data.isNullOrEmpty()) return
        // The element type of a List is erased at runtime, so Moshi needs the explicit
        // parameterized type to build the list adapter.
        val listType = Types.newParameterizedType(List::class.java, PurchaseHistoryData::class.java)
        val jstr = moshi.adapter<List<PurchaseHistoryData>>(listType).toJson(data)
        preferences.edit(commit = true) {
            putString(SENT_SUBS_INFO_REF, jstr)
        }
    }

    override fun getUploadedHistory(): List<PurchaseHistoryData> {
        val subsListStr = preferences.getString(SENT_SUBS_INFO_REF, null)
        // Fallback result for both a missing key and a parse failure.
        val purchaseHistory: List<PurchaseHistoryData> = mutableListOf()
        if (subsListStr == null) return purchaseHistory
        return try {
            val listType =
                Types.newParameterizedType(List::class.java, PurchaseHistoryData::class.java)
            // The !! turns a null parse result into a NullPointerException. The catch below turns
            // that into the empty fallback list.
            moshi.adapter<List<PurchaseHistoryData>>(listType).fromJson(subsListStr)!!
        } catch (e: Exception) {
            e.printStackTrace()
            Timber.tag(TAG)
                .e("Failed to previous uploaded subscription history %s", e.message)
            purchaseHistory
        }
    }

    override fun setFallbackToLocalSubscription(shouldUseLocal: Boolean) = preferences.putBoolean(
        USE_LOCAL_SUB_REF, shouldUseLocal
    )

    override fun shouldFallbackToLocalSubscription(): Boolean =
        preferences.getBoolean(USE_LOCAL_SUB_REF, false)

    override fun saveLocalExpiredStatus(isExpired: Boolean) =
        preferences.putBoolean(EXPIRED_REF, isExpired)

    companion object {
        private const val SUBSCRIPTION_REF = "subs_data"
        private const val TRIAL_USED_REF = "google_trial_used_ref"
        private const val SENT_SUBS_INFO_REF = "already_uploaded_subs_ref"
        private const val USE_LOCAL_SUB_REF = "use_local_sub"
        private const val EXPIRED_REF = "expired_data"
        private const val MOBILE_PLANS_CONFIG_ID = "mobile_plans_config_id"
        private const val TAG = "SubSPrefsDataSource"
        // Built once on first use and shared by every instance, because it lives in the companion
        // object.
        private val moshi by lazy {
            val builder = com.squareup.moshi.Moshi.Builder()
            buildMoshi(builder, builder)
        }
    }
}
