/*
 * Persists one PremadePlaylistsResponse as a JSON string under a single SharedPreferences key,
 * using a Moshi adapter built once per instance; the read parses that string back, save overwrites
 * it and clear removes it.
 */
package com.jalromex.sleepstories.data.filters

import android.content.SharedPreferences

import com.jalromex.sleepstories.networking.restapi.PremadePlaylistsResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

import java.io.IOException

class PremadePlaylistsSharedPrefsDataSource(val prefs: SharedPreferences) : PremadePlaylistsStorageDataSource {

    private val TAG = "PremadePlaylistsStoragePrefs"
    private val PREMADE_PLAYLISTS_KEY = "savedPremadePlaylists"

    private fun getMoshi(): Moshi =
        Moshi.Builder().add(KotlinJsonAdapterFactory()).build()

    /**
     * Built at construction and reused by reads and writes, so every call parses and serializes
     * with the same reflection-based Moshi setup.
     */
    private var jsonFiltersResponseAdapter: JsonAdapter<PremadePlaylistsResponse> =
        getMoshi().adapter(PremadePlaylistsResponse::class.java)

    override fun getPreMadePlaylistsResponse(): PremadePlaylistsResponse? {
        val premadePlaylistsResponseString = prefs.getString(PREMADE_PLAYLISTS_KEY, "{}") ?: "{}"

        var premadePlaylistsResponse: PremadePlaylistsResponse? = null

        // A missing key is parsed as the text {}; any IO or data-mismatch error while parsing is
        // swallowed, so callers get null instead of an exception.
        try {
            premadePlaylistsResponse =
                jsonFiltersResponseAdapter.fromJson(premadePlaylistsResponseString)
        } catch (e: IOException) {
        } catch (e: JsonDataException) {
        }
        return premadePlaylistsResponse
    }

    override fun savePreMadePlaylistsResponse(preMadePlaylistsResponse: PremadePlaylistsResponse) {
        val premadePlaylistsResponseStr = jsonFiltersResponseAdapter.toJson(preMadePlaylistsResponse)
        prefs.edit().putString(PREMADE_PLAYLISTS_KEY, premadePlaylistsResponseStr).apply()
    }

    override fun clear() {
        prefs.edit().remove(PREMADE_PLAYLISTS_KEY).apply()
    }
}
