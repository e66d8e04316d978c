/*
 * Wraps the top-level "playlists" array, which is non-null, so a response without it fails to
 * parse.
 */
package com.jalromex.sleepstories.networking.restapi

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PremadePlaylistsResponse(
    @Json(name = "playlists")
    var playlists: List<PlaylistResponse>
)
