/*
 * Persists the account response as a string under one preference key, converted by a lazily built
 * Moshi adapter. Writes go through PrefsWriter and removal goes through PrefsHelper. getResponse
 * returns null when the key is absent or when parsing throws IOException or JsonDataException.
 * AccountCachingRepository treats that null as no stored account.
 */
package com.jalromex.sleepstories.data.filters

import android.content.SharedPreferences
import analytics.TransformHelper
import com.jalromex.sleepstories.data.model.network.AccountResponse
import java.io.IOException
import preferences.PrefsHelper
import storage.PrefsWriter
import kn.a
import kn.b
import kn.e
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi

class AccountStorageSharedPrefsDataSource(
    val prefs: SharedPreferences,
) : AccountStorageDataSource {

    companion object {

        /**
         * Save, read and clear all use this one key, so each save replaces the previous account
         * response.
         */
        private const val PROFILE_RESPONSE_KEY = "savedProfileResponseKey"
    }

    private val moshi: Moshi by lazy {
        val builder = com.squareup.moshi.Moshi.Builder()
        TransformHelper.build(builder, builder)
    }
    private val jsonAdapter: JsonAdapter<AccountResponse> by lazy {
        moshi.a(
            AccountResponse::class.java,
            ln.c_2.a,
        )
    }

    override fun saveResponse(response: AccountResponse) {
        val dataToSave = jsonAdapter.e(response)
        PrefsWriter.putString(prefs, PROFILE_RESPONSE_KEY, dataToSave)
    }

    override fun getResponse(): AccountResponse? {
        val savedData = prefs.getString(PROFILE_RESPONSE_KEY, null) ?: return null
        return try {
            jsonAdapter.a( savedData)
        } catch (io: IOException) {
            null
        } catch (e: JsonDataException) {
            // in case the mapper fails to handle malformed responses.
            null
        }
    }

    override fun clear() {
        PrefsHelper.remove(prefs, PROFILE_RESPONSE_KEY)
    }
}
