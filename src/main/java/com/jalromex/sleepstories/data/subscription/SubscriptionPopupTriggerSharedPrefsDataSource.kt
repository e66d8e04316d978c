/*
 * Persists one SubscriptionPopupTrigger as JSON under a single SharedPreferences key. The same
 * lazily built Moshi adapter handles both writing and reading, so the saved format matches what is
 * parsed back.
 */
package com.jalromex.sleepstories.data.subscription

import android.content.SharedPreferences
import com.jalromex.sleepstories.domain.subscription.SubscriptionPopupTrigger
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import json.MoshiBuilders
import java.io.IOException

class SubscriptionPopupTriggerSharedPrefsDataSource(val prefs: SharedPreferences) :
    SubscriptionPopupTriggerDataSource {

    companion object {
        const val TAG = "SubscriptionTrigger"
        const val SUB_TRIGGER_CONFIG_REF = "sub_trigger_config_ref"
    }

    /**
     * Lazy, so Moshi and the adapter are built on the first read or write, not at construction.
     */
    private val moshi: Moshi by lazy {
        val builder = Moshi.Builder()
        MoshiBuilders.build(builder, builder)
    }

    private val jsonAdapter: JsonAdapter<SubscriptionPopupTrigger> by lazy {
        moshi.adapter(
            SubscriptionPopupTrigger::class.java
        )
    }

    override fun getTriggerConfig(): SubscriptionPopupTrigger? {
        // A missing key is read as an empty JSON object rather than as null.
        val nextJSON = prefs.getString(SUB_TRIGGER_CONFIG_REF, "{}") ?: "{}"

        // Malformed JSON or data that doesn't fit the trigger type yields null, which callers
        // treat as no config.
        return try {
            jsonAdapter.fromJson(nextJSON)
        } catch (exception: IOException) {
            null
        } catch (exception: JsonDataException) {
            null
        }
    }

    override fun saveTrigger(subscriptionPopupTrigger: SubscriptionPopupTrigger) {

        val jsonString = jsonAdapter.toJson(subscriptionPopupTrigger)

        with(prefs.edit()) {
            putString(SUB_TRIGGER_CONFIG_REF, jsonString)
            // commit writes synchronously, so a read right after saving sees the new value; its
            // Boolean result is ignored.
            commit()
        }

    }
}
