/*
 * Stores the recommended playlists response in SharedPreferences as JSON under one key, using a
 * lazily built Moshi adapter for RecommendedPlaylistsResponse.
 */
package com.jalromex.sleepstories.data.filters

import android.content.SharedPreferences
import androidx.core.content.edit
import com.jalromex.sleepstories.networking.restapi.RecommendedPlaylistsResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import analytics.TransformHelper
import java.io.IOException

class RecommendedPlaylistsSharedPrefsDataSource(val prefs: SharedPreferences) :
	RecommendedPlaylistsStorageDataSource {

	private val RECOMMENDED_PLAYLISTS_KEY = "savedRecommendedPlaylists"

	private val moshi: Moshi by lazy {
		val mahUnruly = Moshi.Builder()
		TransformHelper.combine(mahUnruly, mahUnruly)
	}

	private val jsonFiltersResponseAdapter: JsonAdapter<RecommendedPlaylistsResponse> by lazy {
		moshi.adapter<RecommendedPlaylistsResponse>(RecommendedPlaylistsResponse::class.java)
	}

	override fun getRecommendedPlaylistsResponse(): RecommendedPlaylistsResponse? {
		// A missing entry is read as "{}" and passed to the adapter instead of returning null
		// early, so the result depends on how the adapter parses an empty object.
		val response = prefs.getString(RECOMMENDED_PLAYLISTS_KEY, "{}") ?: "{}"
		return try {
			jsonFiltersResponseAdapter.fromJson(response)
		} catch (e: IOException) {
			// Should the parse error be swallowed here?
			null
		} catch (e: JsonDataException) {
			// A field whose type does not match raises JsonDataException and also yields null.
			null
		}
	}

	override fun saveRecommendedPlaylistsResponse(recommendedPlaylistsResponse: RecommendedPlaylistsResponse) {
		val json: String = jsonFiltersResponseAdapter.toJson(recommendedPlaylistsResponse)
		// Replaces the whole previous response, and with default arguments the edit is applied
		// rather than committed.
		prefs.edit {
			putString(RECOMMENDED_PLAYLISTS_KEY, json)
		}
	}

	override fun clear() {
		prefs.edit() {
			remove(RECOMMENDED_PLAYLISTS_KEY)
		}
	}
}
