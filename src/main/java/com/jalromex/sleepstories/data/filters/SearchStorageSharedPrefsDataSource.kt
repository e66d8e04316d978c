/*
 * Persists one SearchFiltersResponse as JSON under a single SharedPreferences key.
 * saveSearchFilters serializes the response and writes it, getSearchFilters reads it back and
 * parses it, and clear removes the key. The Moshi instance and its adapter are built lazily on
 * first use and reused afterwards.
 */
package com.jalromex.sleepstories.data.filters

import android.content.SharedPreferences

import com.jalromex.sleepstories.domain.search.SearchFiltersResponse

import analytics.h_2

import java.io.IOException

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException

import ln.c_2

import preferences.remove

import storage.set
import kn.a
import kn.b
import kn.e

class SearchStorageSharedPrefsDataSource(val prefs: SharedPreferences) : SearchStorageDataSource {
    /**
     * Lazy, so the Moshi instance is built only when the adapter is first needed by a save or a
     * read.
     */
    private val moshi: com.squareup.moshi.Moshi by lazy {
        val builder = com.squareup.moshi.Moshi.Builder()
        h_2.a(builder, builder)
    }
    private val jsonFiltersResponseAdapter: JsonAdapter<SearchFiltersResponse> by lazy {
        moshi.a<SearchFiltersResponse>(SearchFiltersResponse::class.java, c_2.a)
    }

    override fun clear() {
        prefs.remove(SEARCH_KEY)
    }

    override fun getSearchFilters(): SearchFiltersResponse? {
        // A missing key is read as empty content. Only IOException and JsonDataException become null; any other
        // exception propagates.
        val content = prefs.getString(SEARCH_KEY, "") ?: ""
        return try {
            jsonFiltersResponseAdapter.a(content)
        } catch (exception: IOException) {
            null
        } catch (exception: JsonDataException) {
            null
        }
    }

    override fun saveSearchFilters(searchFilters: SearchFiltersResponse) {
        // Writing under the same key replaces any response saved earlier, so at most one response
        // is stored.
        val data = jsonFiltersResponseAdapter.e(searchFilters)
        prefs[SEARCH_KEY] = data
    }

    companion object {
        private const val SEARCH_KEY = "savedSearchKey"

        /**
         * Builds the Moshi that the lazy moshi field holds.
         */
        @JvmStatic
        fun createMoshi(): com.squareup.moshi.Moshi {
            // Each call starts from a new builder rather than reusing the lazy field's instance.
            val builder = com.squareup.moshi.Moshi.Builder()
            return h_2.a(builder, builder)
        }
    }
}
