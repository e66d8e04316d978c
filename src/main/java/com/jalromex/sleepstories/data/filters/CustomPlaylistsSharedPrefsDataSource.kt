/*
 * Keeps one CustomPlaylistsResponse as a JSON string in SharedPreferences under a single fixed
 * key. A lazily built Moshi adapter is used both to write and to read it. Saving overwrites the
 * earlier value and clear removes the key, so at most one response is kept.
 */
package com.jalromex.sleepstories.data.filters

import android.content.SharedPreferences
import com.jalromex.sleepstories.networking.restapi.CustomPlaylistsResponse
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import java.io.IOException
import json.addForDataClass

class CustomPlaylistsSharedPrefsDataSource(
    val prefs: SharedPreferences
) : CustomPlaylistsStorageDataSource {

    private val CUSTOM_PLAYLISTS_KEY = "savedCustomPlaylists"
    private val moshi by lazy {
        val builder = Moshi.Builder()
        addForDataClass(builder, builder)
    }
    private val jsonFiltersResponseAdapter by lazy {
        moshi.adapter(
            CustomPlaylistsResponse::class.java
        )
    }

    override fun saveCustomPlaylists(customPlaylistsResponse: CustomPlaylistsResponse) {
        val stringObject = jsonFiltersResponseAdapter.toJson(customPlaylistsResponse)
        // apply() updates the in-memory preferences at once and writes to disk in the background,
        // so a read right after a save already sees the new value.
        prefs.edit()
            .putString(CUSTOM_PLAYLISTS_KEY, stringObject)
            .apply()
    }

    override fun getCustomPlaylistsResponse(): CustomPlaylistsResponse? {
        // When nothing is stored, an empty JSON object is parsed; whatever the adapter makes of it
        // is returned.
        val stringObject = prefs.getString(CUSTOM_PLAYLISTS_KEY, "{}") ?: "{}"
        // Unreadable or mismatched JSON is not thrown to callers; it ends in the null return
        // below.
        try {
            return jsonFiltersResponseAdapter.fromJson(stringObject)
        } catch (e: IOException) {
        } catch (e: JsonDataException) {
        }
        return null
    }

    override fun clear() {
        prefs.edit()
            .remove(CUSTOM_PLAYLISTS_KEY)
            .apply()
    }
}
