/*
 * Moshi model for one playlist. id and storyIds are non-null, so parsing fails if either is
 * missing or null. The other fields may be absent.
 */
package com.jalromex.sleepstories.networking.restapi

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Moshi's code generator builds this adapter at compile time.
 */
@JsonClass(generateAdapter = true)
data class PlaylistResponse(
    @Json(name = "id")
    var id: String,
    @Json(name = "description")
    var description: String?,
    @Json(name = "featuredImageUrl")
    var featuredImageUrl: String?,
    @Json(name = "name")
    var name: String?,
    @Json(name = "storyIds")
    var storyIds: List<String>,
    @Json(name = "tileUrl")
    var tileUrl: String?,
    @Json(name = "isSequential")
    var isSequential: Boolean?
)
