/*
 * Holds playlist details that Moshi decodes from a tile's playlistParams object.
 */
package com.jalromex.sleepstories.networking.restapi.content

import com.squareup.moshi.Json

/**
 * title, playlistId and totalTracks are non-null and must be in the JSON; both image URLs and
 * label may be null.
 */
data class PlaylistParameters(
  @Json(name = "title") var title: String,
  @Json(name = "playlistId") var playlistId: String,
  @Json(name = "miniHomeTileUrl") var miniHomeTileUrl: String?,
  @Json(name = "featuredHomeTileUrl") var featuredHomeTileUrl: String?,
  @Json(name = "totalTracks") var totalTracks: Int,
  @Json(name = "label") var label: String?
)
