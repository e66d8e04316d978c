/*
 * Keeps one Onboarding as a Moshi JSON string under a single SharedPreferences key. Reading
 * returns null when the key is absent or the JSON fails to parse, so corrupt data looks the same
 * as no data. Writes and clear use apply(), which updates the in-memory preferences at once and
 * writes to disk in the background. The Moshi instance and adapter are built lazily on first use.
 */
package com.jalromex.sleepstories.data.filters

import android.content.SharedPreferences
import com.jalromex.sleepstories.data.model.Onboarding
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import java.io.IOException
import json.MoshiBuilders

class OnboardingStorageSharedPrefsDataSource(
    val prefs: SharedPreferences
): OnboardingStorageDataSource {

    /**
     * Data saved under any other key is never read, so changing this key makes getOnboarding
     * return null until the next save.
     */
    private val ONBOARDING_KEY = "savedOnboardingDataV2023Key"

    override fun getOnboarding(): Onboarding? {
        val json = prefs.getString(ONBOARDING_KEY, null) ?: return null
        return try {
            jsonFiltersResponseAdapter.fromJson(json)
        } catch (e: IOException) {
            null
        } catch (e: JsonDataException) {
            null
        }
    }

    override fun saveOnboarding(onboarding: Onboarding) {
        val json = jsonFiltersResponseAdapter.toJson(onboarding)
        val editor = prefs.edit()
        editor.putString(ONBOARDING_KEY, json)
        editor.apply()
    }

    override fun clear() {
        val editor = prefs.edit()
        editor.remove(ONBOARDING_KEY)
        editor.apply()
    }

    private val moshi: Moshi by lazy {
        val builder = Moshi.Builder()
        MoshiBuilders.build(builder, builder)
    }

    private val jsonFiltersResponseAdapter: JsonAdapter<Onboarding> by lazy {
        moshi.adapter(Onboarding::class.java)
    }
}
