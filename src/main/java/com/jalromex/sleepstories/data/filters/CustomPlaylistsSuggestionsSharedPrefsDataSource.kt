/*
 * Keeps one CustomPlaylistsSuggestionsResponse as a JSON string in SharedPreferences under one
 * key. A lazily built Moshi adapter serialises and parses it. Writes and removal go through the
 * put and remove extension helpers on the preferences.
 */
package com.jalromex.sleepstories.data.filters

import android.content.SharedPreferences
import com.jalromex.sleepstories.networking.restapi.CustomPlaylistsSuggestionsResponse
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import java.io.IOException
import json.addForDataClass
import preferences.put
import sharedprefs.remove

class CustomPlaylistsSuggestionsSharedPrefsDataSource(
    val prefs: SharedPreferences
) : CustomPlaylistsSuggestionsStorageDataSource {

    companion object {
        /**
         * The key is a public constant, so other code can refer to the same stored entry.
         */
        const val CUSTOM_PLAYLISTS_SUGGESTIONS_KEY = "savedCustomSuggestionsPlaylists"
    }

    private val moshi by lazy {
        val builder = Moshi.Builder()
        addForDataClass(builder, builder)
    }
    private val jsonFiltersResponseAdapter by lazy {
        moshi.adapter(
            CustomPlaylistsSuggestionsResponse::class.java
        )
    }

    override fun saveCustomPlaylistsSuggestionPlaylists(customPlaylistsSuggestionsResponse: CustomPlaylistsSuggestionsResponse) {
        val stringObject = jsonFiltersResponseAdapter.toJson(customPlaylistsSuggestionsResponse)
        prefs.put(CUSTOM_PLAYLISTS_SUGGESTIONS_KEY, stringObject)
    }

    override fun getCustomPlaylistsSuggestionsResponse(): CustomPlaylistsSuggestionsResponse? {
        // An absent key falls back to an empty JSON object. A parse failure is swallowed and
        // returns null, which the repository treats as having no suggestions.
        val stringObject = prefs.getString(CUSTOM_PLAYLISTS_SUGGESTIONS_KEY, "{}") ?: "{}"
        try {
            return jsonFiltersResponseAdapter.fromJson(stringObject)
        } catch (e: IOException) {
        } catch (e: JsonDataException) {
        }
        return null
    }

    override fun clear() {
        prefs.remove(CUSTOM_PLAYLISTS_SUGGESTIONS_KEY)
    }
}
