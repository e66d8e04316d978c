/*
 * Keeps the dynamic content response as one JSON string in SharedPreferences, converting it with a
 * Moshi adapter that is built lazily on the first read or write.
 */
package com.jalromex.sleepstories.data.content

import android.content.SharedPreferences
import androidx.core.content.edit
import com.jalromex.sleepstories.networking.restapi.content.ContentDynamicResponse
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import json.MoshiBuilders
import java.io.IOException

class ContentDynamicStorageSharedPrefsDataSource(
  val prefs: SharedPreferences,
) : ContentDynamicStorageDataSource {

  private val moshi by lazy { createMoshi() }
  private val jsonFiltersResponseAdapter by lazy { createJsonFiltersResponseAdapter() }

  override fun getContentResponse(): ContentDynamicResponse? {
    // A missing key reads as an empty string, and any parse failure of type IOException or
    // JsonDataException returns null rather than throwing.
    val jsonString = prefs.getString(DYNAMIC_CONTENT_KEY, "") ?: ""

    return try {
      jsonFiltersResponseAdapter.fromJson(jsonString)
    } catch (e: IOException) {
      null
    } catch (e: JsonDataException) {
      null
    }
  }

  override fun saveContentResponse(contentResponse: ContentDynamicResponse) {
    val jsonString = jsonFiltersResponseAdapter.toJson(contentResponse)
    // edit without commit = true applies asynchronously, so the write may not be on disk when this
    // returns, although later reads see it in memory.
    prefs.edit { putString(DYNAMIC_CONTENT_KEY, jsonString) }
  }

  override fun clear() {
    prefs.edit { remove(DYNAMIC_CONTENT_KEY) }
  }

  internal fun createJsonFiltersResponseAdapter() =
    moshi.adapter(ContentDynamicResponse::class.java)

  private fun createMoshi(): Moshi {
    val builder = Moshi.Builder()
    return MoshiBuilders.buildMoshi(builder, builder)
  }

  companion object {
    private const val DYNAMIC_CONTENT_KEY = "savedDynamicContentKey"
  }
}
