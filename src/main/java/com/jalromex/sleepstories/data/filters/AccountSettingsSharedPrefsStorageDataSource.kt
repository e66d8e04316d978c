/*
 * Persists one AccountSettingsResponse as a string under a single SharedPreferences key, converted
 * by a Moshi adapter. Saving overwrites the previous value and clear removes the key. Reading
 * returns null when nothing is stored or the string cannot be parsed.
 */
package com.jalromex.sleepstories.data.filters

import android.content.SharedPreferences
import analytics.TransformHelper
import androidx.core.content.edit
import com.jalromex.sleepstories.networking.restapi.AccountSettingsResponse
import java.io.IOException
import kn.a
import kn.b
import kn.e
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi

/**
 * Storage implementation that uses SharedPreferences to persist account settings data.
 */
class AccountSettingsSharedPrefsStorageDataSource(val prefs: SharedPreferences) : AccountSettingsStorageDataSource {

    /**
     * Built lazily, so the Moshi instance and its adapter are created only when settings are first
     * read or written.
     */
    private val moshi: Moshi by lazy {
        val builder = com.squareup.moshi.Moshi.Builder()
        TransformHelper.build(builder, builder)
    }
    private val jsonFiltersResponseAdapter: JsonAdapter<AccountSettingsResponse> by lazy { moshi.a(AccountSettingsResponse::class.java, ln.c_2.a) }
    /**
     * Save, read and clear all use this one key, so each save replaces the earlier settings and no
     * history is kept.
     */
    private val ACCOUNT_SETTINGS_KEY = "savedAccountSettingsDataKey"

    override fun clear() {
        prefs.edit { remove(ACCOUNT_SETTINGS_KEY) }
    }

    override fun getAccountSettingsResponse(): AccountSettingsResponse? {
        // With nothing saved, null is returned. Account
        // storage returns null for a missing key.
        val savedData = prefs.getString(ACCOUNT_SETTINGS_KEY, null) ?: return null
        return try {
            jsonFiltersResponseAdapter.a(savedData)
        } catch (io: IOException) {
            // An IOException or JsonDataException while parsing yields null, the same as an empty
            // store, so callers cannot tell corrupt data from missing data.
            null
        } catch (e: JsonDataException) {
            // in case the mapper fails to handle malformed responses.
            null
        }
    }

    override fun saveAccountSettingsResponse(accountSettingsResponse: AccountSettingsResponse) {
        val dataToSave = jsonFiltersResponseAdapter.e(accountSettingsResponse)
        prefs.edit { putString(ACCOUNT_SETTINGS_KEY, dataToSave) }
    }
}
