/*
 * Saves the all-profiles response as Moshi JSON under a single SharedPreferences key and parses it
 * again on every getResponse call.
 */
package com.jalromex.sleepstories.data.profiles

import android.content.SharedPreferences
import com.jalromex.sleepstories.networking.restapi.profile.ShortProfilesResponse
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import java.io.IOException
import preferences.removeStringLiveData
import storage.putString

class AllProfilesStorageSharedPrefsDataSource(
    val prefs: SharedPreferences
) : AllProfilesStorageDataSource {

    companion object {
        private const val PROFILE_RESPONSE_KEY = "savedAllProfilesResponseKey"
    }

    /**
     * Moshi and the adapter are built lazily on first use; the Kotlin reflection factory is added
     * last, so it handles only types that no earlier adapter matches.
     */
    private val moshi by lazy {
        Moshi.Builder().addLast(KotlinJsonAdapterFactory()).build()
    }

    private val jsonAdapter by lazy {
        moshi.adapter(ShortProfilesResponse::class.java)
    }

    override fun clear() {
        prefs.removeStringLiveData(PROFILE_RESPONSE_KEY)
    }

    override fun getResponse(): ShortProfilesResponse? {
        val serializedResponse = prefs.getString(PROFILE_RESPONSE_KEY, null)
        if (serializedResponse != null) {
            return try {
                // Unreadable or mismatched JSON is returned as null, the same as an empty slot, so
                // the caching repository treats it as missing and reloads.
                jsonAdapter.fromJson(serializedResponse)
            } catch (exception: IOException) {
                null
            } catch (exception: JsonDataException) {
                null
            }
        }
        return null
    }

    override fun saveResponse(response: ShortProfilesResponse) {
        val serializedResponse = jsonAdapter.toJson(response)
        prefs.putString(PROFILE_RESPONSE_KEY, serializedResponse)
    }

}
