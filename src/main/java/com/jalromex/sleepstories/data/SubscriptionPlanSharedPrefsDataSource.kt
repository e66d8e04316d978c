/*
 * Caches one subscription plan response in SharedPreferences as Moshi JSON, tagged with the plan
 * type it was saved for. Reads return the response only when the requested type matches the stored
 * one. The single slot therefore holds only the latest save, and a request for any other type
 * misses. A null plan type is stored and matched as "default".
 */
package com.jalromex.sleepstories.data

import android.content.SharedPreferences
import com.jalromex.sleepstories.networking.restapi.PlanDetailsResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import analytics.TransformHelper as MoshiBuilders
import app.ui.mapping.remove
import java.io.IOException
import kb.putString

class SubscriptionPlanSharedPrefsDataSource(val prefs: SharedPreferences) :
    SubscriptionPlanStorageDataSource {

    companion object {
        private const val PLAN_DETAILS_KEY = "savedPlanDetailsRef"
        private const val PLAN_TYPE_KEY = "savedPlanTypeRef"
        private const val DEFAULT_KEY = "default"
    }

    /**
     * Built lazily, so the Moshi and adapter setup runs only when a plan is first saved or read.
     */
    private val moshi: Moshi by lazy {
        val builder = Moshi.Builder()
        MoshiBuilders.build(builder, builder)
    }

    private val jsonSubscriptionPlanDetailsResponseAdapter: JsonAdapter<PlanDetailsResponse> by lazy {
        moshi.adapter(PlanDetailsResponse::class.java)
    }

    override fun clear() {
        prefs.remove(PLAN_DETAILS_KEY)
        prefs.remove(PLAN_TYPE_KEY)
    }

    /**
     * Returns null when no type is stored or the types differ. For example, a save with a null
     * type followed by a request for "annual" compares "default" with "annual" and returns null.
     * Unreadable JSON also gives null through the caught exceptions.
     */
    override fun getSubscriptionPlanResponse(subscriptionPlanType: String?): PlanDetailsResponse? {
        val storedPlanType =
            prefs.getString(PLAN_TYPE_KEY, null) ?: return null
        if(storedPlanType != (subscriptionPlanType ?: DEFAULT_KEY)) return null
        // If the type exists but the details do not, "{}" is parsed, and the outcome depends on
        // how PlanDetailsResponse's adapter treats missing fields.
        val json = prefs.getString(PLAN_DETAILS_KEY, "{}") ?: "{}"
        return try {
            jsonSubscriptionPlanDetailsResponseAdapter.fromJson(json)
        } catch (e: IOException) {
            null
        } catch (e: JsonDataException) {
            null
        }
    }

    /**
     * The JSON goes through the putString extension and the type through its own editor with
     * apply, so the two values are written by separate operations.
     */
    override fun saveSubscriptionPlanResponse(
        subscriptionPlanDetails: PlanDetailsResponse,
        subscriptionPlanType: String?
    ) {
        val jsonSubscriptionPlanDetails: String = jsonSubscriptionPlanDetailsResponseAdapter.toJson(subscriptionPlanDetails)
        prefs.putString(PLAN_DETAILS_KEY, jsonSubscriptionPlanDetails)
        with(prefs.edit()) {
          putString(PLAN_TYPE_KEY, subscriptionPlanType ?: DEFAULT_KEY)
          apply()
        }
    }

}
