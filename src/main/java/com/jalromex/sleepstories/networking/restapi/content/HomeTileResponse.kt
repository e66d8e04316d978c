/*
 * Carries one tile inside a group's homeTiles list, decoded by Moshi; nothing here checks which of
 * the optional fields are filled.
 */
package com.jalromex.sleepstories.networking.restapi.content

import com.squareup.moshi.Json

/**
 * Only type is non-null; the ids and both parameter objects may be null, and featuredParameters
 * and playlistParameters are read from the shorter JSON keys featuredParams and playlistParams.
 */
data class HomeTileResponse(
  @Json(name = "type") var type: String,
  @Json(name = "storyId") var storyId: String? = null,
  @Json(name = "seriesId") var seriesId: String? = null,
  @Json(name = "activityId") var activityId: String? = null,
  @Json(name = "featuredParams") var featuredParameters: FeaturedParameters? = null,
  @Json(name = "playlistParams") var playlistParameters: PlaylistParameters? = null
)
