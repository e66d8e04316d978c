/*
 * Favorite story ids read from the JSON key "storyIds" with a Moshi-generated adapter.
 */
package com.jalromex.sleepstories.networking.restapi

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FavoritesResponse(
    @Json(name = "storyIds") var storyIds: List<String>
)
