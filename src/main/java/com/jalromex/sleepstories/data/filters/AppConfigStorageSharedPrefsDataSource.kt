/*
 * Persists one AppConfig as a JSON string in SharedPreferences under a single fixed key, using a
 * lazily built Moshi adapter in both directions. saveAppConfig serializes and writes it,
 * getAppConfig reads and parses it back, and clear removes the key.
 */
package com.jalromex.sleepstories.data.filters

import android.content.SharedPreferences
import androidx.core.content.edit
import com.jalromex.sleepstories.data.model.config.AppConfig
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import json.MoshiFactory
import java.io.IOException

class AppConfigStorageSharedPrefsDataSource(val prefs: SharedPreferences) : AppConfigStorageDataSource {

    private val moshi: Moshi by lazy {
        val builder = Moshi.Builder()
        MoshiFactory.create(builder, builder)
    }
    private val jsonFiltersResponseAdapter: JsonAdapter<AppConfig> by lazy { moshi.adapter(AppConfig::class.java) }

    override fun clear() {
        prefs.edit { remove(SAVED_APP_CONFIG_KEY) }
    }

    override fun getAppConfig(): AppConfig? {
        // A missing key reads as an empty string, which Moshi rejects with an IOException. So an
        // absent config, like malformed or mismatched JSON, comes back as null.
        val json: String? = prefs.getString(SAVED_APP_CONFIG_KEY, "")
        return try {
            jsonFiltersResponseAdapter.fromJson(json.orEmpty())
        } catch (e: IOException) {
            null
        } catch (e: JsonDataException) {
            null
        }
    }

    override fun saveAppConfig(appConfig: AppConfig) {
        val json: String = jsonFiltersResponseAdapter.toJson(appConfig)
        prefs.edit { putString(SAVED_APP_CONFIG_KEY, json) }
    }

    companion object {
        private const val SAVED_APP_CONFIG_KEY = "savedAppConfigKey"
    }
}
