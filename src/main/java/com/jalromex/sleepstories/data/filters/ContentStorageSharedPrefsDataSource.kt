/*
 * Stores the content response as a JSON string in SharedPreferences and reads it back through the
 * same adapter, alongside an integer redeem popup index. clear removes both entries, while
 * clearPopupIndex removes only the index.
 */
package com.jalromex.sleepstories.data.filters

import android.content.SharedPreferences

import com.jalromex.sleepstories.networking.restapi.content.ContentResponse

import java.io.IOException

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi

import y9.b_2

class ContentStorageSharedPrefsDataSource(val prefs: SharedPreferences) : ContentStorageDataSource {
	/*
		Initialise an adapter for parsing JSON Filters data from shared prefs
	 */
	private var jsonFiltersResponseAdapter: JsonAdapter<ContentResponse> =
		getMoshi().c(ContentResponse::class.java)

	private fun getMoshi(): Moshi = com.squareup.moshi.Moshi.Builder()
		.c(b_2())
		.d()

	override val contentResponse: ContentResponse?
		get() {
			// A missing key falls back to an empty string before parsing.
			val filtersString = prefs.getString(FILTERS_KEY, "") ?: ""
			// Either parse failure yields null instead of throwing, so callers see corrupt data as
			// no data.
			return try {
				jsonFiltersResponseAdapter.b(filtersString)
			} catch (e: IOException) {
				null
			} catch (e: JsonDataException) {
				null
			}
		}

	/**
	 * Returns 0 when no index has been stored.
	 */
	override val redeemPopupIndex: Int
		get() = prefs.getInt(REDEEM_POPUP_INDEX_KEY, 0)

	override fun saveContentResponse(contentResponse: ContentResponse) {
		val contentResponseAsString = jsonFiltersResponseAdapter.i(contentResponse)
		// apply updates the in-memory prefs at once and writes to disk in the background.
		prefs.edit().putString(FILTERS_KEY, contentResponseAsString).apply()
	}

	override fun clear() {
		prefs.edit().remove(FILTERS_KEY).apply()
		// The two removals are separate edits, so they are not applied as one atomic change.
		clearPopupIndex()
	}

	override fun clearPopupIndex() {
		prefs.edit().remove(REDEEM_POPUP_INDEX_KEY).apply()
	}

	companion object {
		/**
		 * Renaming these keys leaves values saved under the old names unreachable.
		 */
		private const val FILTERS_KEY = "savedFiltersKey"
		private const val REDEEM_POPUP_INDEX_KEY = "redeemPopupIndexKey"
	}
}
