/*
 * Persists the favorites response as JSON under one SharedPreferences key. The Moshi instance and
 * its adapter are both built lazily on first read or write.
 */
package com.jalromex.sleepstories.data.filters

import android.content.SharedPreferences
import com.jalromex.sleepstories.networking.restapi.FavoritesResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import analytics.TransformHelper
import preferences.write
import settings.clear
import java.io.IOException

class FavoritesStorageSharedPrefsDataSource(
    val prefs: SharedPreferences
) : FavoritesStorageDataSource {
    private val moshi: Moshi by lazy {
        createMoshi()
    }

    /**
     * Forcing this adapter also builds moshi, because createFiltersResponseAdapter reads it.
     */
    private val jsonFiltersResponseAdapter: JsonAdapter<FavoritesResponse> by lazy {
        createFiltersResponseAdapter()
    }

    override fun getFavoritesResponse(): FavoritesResponse? {
        return try {
            // A missing key is read as empty text. An IOException or JsonDataException while
            // parsing returns null, so callers treat unreadable data the same as no saved
            // favorites.
            jsonFiltersResponseAdapter.fromJson(prefs.getString(FAVORITES_KEY, "").orEmpty())
        } catch (_: IOException) {
            null
        } catch (_: JsonDataException) {
            null
        }
    }

    override fun saveFavorites(favoritesResponse: FavoritesResponse) {
        // Each save replaces the whole previous value under the key.
        val jsonString = jsonFiltersResponseAdapter.toJson(favoritesResponse)
        prefs.write(FAVORITES_KEY, jsonString)
    }

    override fun clear() {
        prefs.clear(FAVORITES_KEY)
    }

    private fun createFiltersResponseAdapter(): JsonAdapter<FavoritesResponse> {
        return moshi.adapter(FavoritesResponse::class.java)
    }

    companion object {

        private const val FAVORITES_KEY = "savedFavoritesKey"

        private fun createMoshi(): Moshi {
            val builder = Moshi.Builder()
            return TransformHelper.buildMoshi(builder, builder)
        }
    }
}
