package com.jalromex.sleepstories.data.filters

import android.content.SharedPreferences

import com.jalromex.sleepstories.domain.search.SearchFiltersResponse

import analytics.h_2

import java.io.IOException

import kn.f0_2
import kn.t_2
import kn.v_2

import ln.c_2

import preferences.remove

import storage.set
import kn.a
import kn.b
import kn.e

class SearchStorageSharedPrefsDataSource(val prefs: SharedPreferences) : SearchStorageDataSource {
    /**
     * Lazy, so the adapter is built on first read or write rather than at construction.
     */
    private val moshi: f0_2 by lazy {
        val builder = com.squareup.moshi.Moshi.Builder()
        h_2.a(builder, builder)
    }
    private val jsonFiltersResponseAdapter: t_2<SearchFiltersResponse> by lazy {
        moshi.a<SearchFiltersResponse>(SearchFiltersResponse::class.java, c_2.a)
    }

    override fun clear() {
        prefs.remove(SEARCH_KEY)
    }

    override fun getSearchFilters(): SearchFiltersResponse? {
        // A missing key is read as empty content. Only IOException and v_2 become null; any other
        // exception propagates.
        val content = prefs.getString(SEARCH_KEY, "") ?: ""
        return try {
            jsonFiltersResponseAdapter.a(content)
        } catch (exception: IOException) {
            null
        } catch (exception: v_2) {
            null
        }
    }

    override fun saveSearchFilters(searchFilters: SearchFiltersResponse) {
        val data = jsonFiltersResponseAdapter.e(searchFilters)
        // One key holds the whole response, so each save replaces the previous one.
        prefs[SEARCH_KEY] = data
    }

    companion object {
        private const val SEARCH_KEY = "savedSearchKey"

        /**
         * Builds the Moshi that the lazy moshi field holds.
         */
        @JvmStatic
        fun createMoshi(): f0_2 {
            val builder = com.squareup.moshi.Moshi.Builder()
            return h_2.a(builder, builder)
        }
    }
}
