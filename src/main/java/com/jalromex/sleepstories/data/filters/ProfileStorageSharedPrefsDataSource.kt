/*
 * Keeps one ProfileResponse as a JSON string under a single SharedPreferences key, converting it
 * with a Moshi adapter built with the Kotlin reflection factory. Saving overwrites the previous
 * value, and clear removes it.
 */
package com.jalromex.sleepstories.data.filters

import android.content.SharedPreferences
import com.jalromex.sleepstories.data.model.network.ProfileResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import java.io.IOException

@Suppress("MemberVisibilityCanBePrivate")
class ProfileStorageSharedPrefsDataSource(val prefs: SharedPreferences) :
    ProfileStorageDataSource {

    private var jsonAdapter: JsonAdapter<ProfileResponse> =
        getMoshi().adapter(ProfileResponse::class.java)

    companion object {
        private const val PROFILE_RESPONSE_KEY = "savedProfileResponseKey"
    }

    override fun saveResponse(response: ProfileResponse) {
        val value = jsonAdapter.toJson(response)
        // apply updates the in-memory preferences at once and writes to disk in the background.
        prefs.edit().putString(PROFILE_RESPONSE_KEY, value).apply()
    }

    /**
     * Yields null when nothing is stored or the JSON cannot be read, so a corrupt entry looks the
     * same as no profile.
     */
    override fun getResponse(): ProfileResponse? {
        return prefs.getString(PROFILE_RESPONSE_KEY, null)
            ?.run {
                try {
                    jsonAdapter.fromJson(this)
                } catch (e: IOException) {
                    null
                } catch (e: JsonDataException) {
                    null
                }
            }
    }

    override fun clear() {
        prefs.edit().remove(PROFILE_RESPONSE_KEY).apply()
    }

    private fun getMoshi(): Moshi =
        Moshi.Builder()
            .add(KotlinJsonAdapterFactory())
            .build()
}
