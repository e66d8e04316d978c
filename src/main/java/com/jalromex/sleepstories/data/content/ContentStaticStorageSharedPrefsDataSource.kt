/*
 * Stores the static content response as a JSON string under one SharedPreferences key, converting
 * it with a lazily built Moshi adapter. Saving overwrites the previous value, and clearing removes
 * only that key.
 */
package com.jalromex.sleepstories.data.content

import android.content.SharedPreferences
import com.jalromex.sleepstories.networking.restapi.content.ContentStaticResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import java.io.IOException

class ContentStaticStorageSharedPrefsDataSource(val prefs: SharedPreferences): ContentStaticStorageDataSource {
    companion object {
        private const val STATIC_CONTENT_KEY = "savedStaticContentKey"
    }

    private val moshi: Moshi by lazy {
        Moshi.Builder().add(KotlinJsonAdapterFactory()).build()
    }

    private val jsonFiltersResponseAdapter: JsonAdapter<ContentStaticResponse> by lazy {
        moshi.adapter(ContentStaticResponse::class.java)
    }

    override fun clear() {
        prefs.edit().remove(STATIC_CONTENT_KEY).apply()
    }

    override fun getContentResponse(): ContentStaticResponse? {
        // Stored text that is not valid JSON for ContentStaticResponse throws IOException or
        // JsonDataException; both become null, so callers treat it as no stored content.
        return try {
            jsonFiltersResponseAdapter.fromJson(
                    prefs.getString(STATIC_CONTENT_KEY, "").orEmpty()
            )
        } catch (ie: IOException) {
            null
        } catch (ie: JsonDataException) {
            null
        }
    }

    override fun saveContentResponse(contentResponse: ContentStaticResponse) {
        // apply() updates the in-memory preferences at once and writes to disk in the background,
        // so a following getContentResponse reads the new value.
        prefs.edit().putString(STATIC_CONTENT_KEY, jsonFiltersResponseAdapter.toJson(contentResponse)).apply()
    }
}
