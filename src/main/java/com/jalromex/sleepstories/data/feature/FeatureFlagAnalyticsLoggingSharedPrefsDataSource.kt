/*
 * Stores the keys of flags already logged to analytics as one JSON string list under a single
 * SharedPreferences key. Each operation reads the whole list, changes it and writes it back, so
 * there is no in-memory cache. A missing or unreadable value counts as an empty list.
 */
package com.jalromex.sleepstories.data.feature

import android.content.SharedPreferences
import androidx.core.content.edit
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import java.io.IOException
import java.lang.reflect.Type

class FeatureFlagAnalyticsLoggingSharedPrefsDataSource(val prefs: SharedPreferences) : FeatureFlagAnalyticsLoggingDataSource {
    private val moshi by lazy {
        Moshi.Builder()
            .add(KotlinJsonAdapterFactory())
            .build()
    }

    /**
     * List<String> type, which Moshi needs to build the adapter for the string list.
     */
    private val stringArrayType: Type = Types.newParameterizedType(List::class.java, String::class.java)

    private val jsonAdapter: JsonAdapter<List<String>> by lazy {
        moshi.adapter(stringArrayType)
    }

    /**
     * Returns an empty list when no value is saved or the JSON cannot be parsed, so callers never
     * see an error.
     */
    private fun loadLoggedFeatureFlags(): List<String> {
        val jsonStr = prefs.getString(FEATURE_FLAG_ANALYTICS, null) ?: return emptyList()
        return try {
            jsonAdapter.fromJson(jsonStr) ?: emptyList()
        } catch (_: IOException) {
            emptyList()
        } catch (_: JsonDataException) {
            emptyList()
        }
    }

    private fun saveLoggedFeatureFlags(featureFlagAnalytics: List<String>) {
        // edit without commit applies the change asynchronously.
        prefs.edit { putString(FEATURE_FLAG_ANALYTICS, jsonAdapter.toJson(featureFlagAnalytics)) }
    }

    override fun clear() {
        prefs.edit { remove(FEATURE_FLAG_ANALYTICS) }
    }

    /**
     * Removes the keys of the given flags and keeps the rest. For example,
     * ["coloring_v2","onboarding_v4"] cleared with [COLORING_V2] leaves ["onboarding_v4"].
     */
    override fun clearFeatureFlags(featureFlags: List<FeatureFlag>) {
        saveLoggedFeatureFlags(
            loadLoggedFeatureFlags().toMutableList().filter { item ->
                featureFlags.none { item == it.key }
            }
        )
    }

    /**
     * The key is appended even if it is already present. shouldLogFeatureFlag only checks whether
     * the key is there, so a repeated key does not change its result.
     */
    override fun featureFlagLogged(featureFlag: FeatureFlag) {
        val loggedFeatureFlags = loadLoggedFeatureFlags().toMutableList()
        loggedFeatureFlags.add(featureFlag.key)
        saveLoggedFeatureFlags(loggedFeatureFlags)
    }

    /**
     * The result is true exactly when the flag's key is absent from the saved list.
     */
    override fun shouldLogFeatureFlag(featureFlag: FeatureFlag): Boolean {
        val loggedFeatureFlags = loadLoggedFeatureFlags().toMutableList()
        return loggedFeatureFlags.none { it == featureFlag.key }
    }

    companion object {
        private const val FEATURE_FLAG_ANALYTICS = "savedFeatureFlagAnalyticsListKey"
    }
}
