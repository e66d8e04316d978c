/*
 * Moshi-mapped playlist with an id, a name and its story ids; id and name default to empty.
 */
package com.jalromex.sleepstories.networking.restapi

import com.squareup.moshi.Json

data class CustomPlaylistResponse(
    @Json(name = "id") var id: String = "",
    @Json(name = "name") var name: String = "",
    @Json(name = "storyIds") var storyIds: List<String>
)
