/*
 * Moshi model for one recommended playlist; its generated adapter reads the listed JSON keys,
 * requiring id and storyIds to be present and non-null while every other field may be null.
 */
package com.jalromex.sleepstories.networking.restapi

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RecommendedPlaylistResponse(
    @Json(name = "id")
    var id: String,
    @Json(name = "description")
    var description: String?,
    @Json(name = "miniHomeTileUrl")
    var miniHomeTileUrl: String?,
    @Json(name = "featuredHomeTileUrl")
    var featuredHomeTileUrl: String?,
    @Json(name = "name")
    var name: String?,
    @Json(name = "storyIds")
    var storyIds: List<String>,
    @Json(name = "label")
    var label: String?
)
