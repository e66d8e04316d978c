/*
 * Keeps one TemporaryCredentials value as a JSON string in SharedPreferences under a single key.
 * The Moshi adapter is built lazily on first use. Storing overwrites the value, clearing removes
 * the key, and reading returns null when the key is absent or its value fails to parse.
 */
package com.jalromex.sleepstories.data.account

import android.content.SharedPreferences
import com.jalromex.sleepstories.domain.authentication.TemporaryCredentials
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import java.io.IOException

class TempAuthSharedPrefDataSource(val prefs: SharedPreferences) : TempAuthLocalDataSource {
    private val tempCredentialsRef = "temp_credentials_ref"
    private val moshi by lazy {
        Moshi.Builder().add(KotlinJsonAdapterFactory()).build()
    }
    /**
     * Depends on moshi, so both are created at most once per instance, on the first read or write.
     */
    private val jsonAdapter by lazy {
        moshi.adapter(TemporaryCredentials::class.java)
    }

    override fun getCredentials(): TemporaryCredentials? {
        val data = prefs.getString(tempCredentialsRef, null) ?: return null
        // Stored data that cannot be parsed is treated as absent
        return try {
            jsonAdapter.fromJson(data)
        } catch (e: IOException) {
            null
        } catch (e: JsonDataException) {
            null
        }
    }

    override fun storeCredentials(temporaryCredentials: TemporaryCredentials) {
        val editor = prefs.edit()
        editor.putString(tempCredentialsRef, jsonAdapter.toJson(temporaryCredentials))
        // apply updates the in-memory preferences at once and writes to disk asynchronously, so a
        // following getCredentials already sees the new value.
        editor.apply()
    }

    override fun clearCredentials() {
        val editor = prefs.edit()
        editor.remove(tempCredentialsRef)
        editor.apply()
    }
}
