/*
 * Stores one FullProfileResponse as JSON text under a single SharedPreferences key and reads it
 * back. The Moshi instance and its adapter are built lazily, so nothing is built until a save or a
 * read of a stored value.
 */
package com.jalromex.sleepstories.data.profiles

import android.content.SharedPreferences
import com.jalromex.sleepstories.networking.restapi.profile.FullProfileResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import analytics.TransformHelper
import preferences.remove
import settings.putString
import java.io.IOException

class ProfilesStorageSharedPrefsDataSource(val prefs: SharedPreferences) :
    ProfilesStorageDataSource {

    private val moshi by lazy {
        buildMoshi()
    }

    private val jsonAdapter: JsonAdapter<FullProfileResponse> by lazy {
        moshi.adapter(FullProfileResponse::class.java)
    }

    override fun getResponse(): FullProfileResponse? {
        // A missing key returns null without building the adapter. Malformed or mismatched JSON
        // also returns null, so callers cannot tell the two cases apart.
        return prefs.getString(PROFILE_RESPONSE_KEY, null)?.let {
            try {
                jsonAdapter.fromJson(it)
            } catch (e: IOException) {
                return null
            } catch (e: JsonDataException) {
                return null
            }
        }
    }

    override fun saveResponse(response: FullProfileResponse) {
        val responseJson = jsonAdapter.toJson(response)
        // Saving replaces any response stored earlier under the same key.
        prefs.putString(PROFILE_RESPONSE_KEY, responseJson)
    }

    override fun clear() {
        prefs.remove(PROFILE_RESPONSE_KEY)
    }

    companion object {
        /**
         * Data saved under any other key name is never read back by this class.
         */
        private const val PROFILE_RESPONSE_KEY = "savedProfilesResponseKeyNew"

        @JvmStatic
        fun buildMoshi(): Moshi {
            val builder = Moshi.Builder()
            return TransformHelper.buildDefault(builder, builder)
        }
    }
}
