/*
 * Holds one group of tiles decoded from JSON by Moshi, with each property bound to the JSON key
 * named in @Json.
 */
package com.jalromex.sleepstories.networking.restapi.content

import com.squareup.moshi.Json

/**
 * Only type and label must be present; iconName and homeTiles may be null, so callers must handle
 * a group with no tile list.
 */
data class HomeTileGroupResponse(
  @Json(name = "type") var type: String,
  @Json(name = "label") var label: String,
  @Json(name = "iconName") var iconName: String? = null,
  @Json(name = "homeTiles") var homeTiles: List<HomeTileResponse>? = null
)
