/*
 * Persists one InteractivesResponse in SharedPreferences as Moshi JSON under a fixed key. Saving
 * serializes the response and overwrites the stored string, reading parses it back, and clear
 * drops the key. A missing key or text that fails to parse reads as null instead of throwing.
 */
package com.jalromex.sleepstories.data.filters

import android.content.SharedPreferences
import com.jalromex.sleepstories.networking.restapi.interactive.InteractivesResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import java.io.IOException
import preferences.removeKey
import storage.saveString

class InteractivesStorageSharedPrefsDataSource(
    val prefs: SharedPreferences
) : InteractivesStorageDataSource {

    companion object {
        private const val INTERACTIVES_RESPONSE_KEY = "savedInteractivesResponseKey"
    }

    /**
     * Built on first use, once per instance; KotlinJsonAdapterFactory lets Moshi bind Kotlin
     * classes by reflection.
     */
    private val moshi: Moshi by lazy {
        Moshi.Builder()
            .add(KotlinJsonAdapterFactory())
            .build()
    }

    private val jsonAdapter: JsonAdapter<InteractivesResponse> by lazy {
        moshi.adapter(InteractivesResponse::class.java)
    }

    override fun getInteractivesResponse(): InteractivesResponse? =
        prefs.getString(INTERACTIVES_RESPONSE_KEY, null)?.let { content ->
            try {
                jsonAdapter.fromJson(content)
            } catch (e: IOException) {
                null
            } catch (e: JsonDataException) {
                null
            }
        }

    override fun saveInteractivesResponse(response: InteractivesResponse) {
        val content = jsonAdapter.toJson(response)
        prefs.saveString(INTERACTIVES_RESPONSE_KEY, content)
    }

    override fun clear() {
        prefs.removeKey(INTERACTIVES_RESPONSE_KEY)
    }
}
