/*
 * Moshi model for the recommended playlists payload, where the JSON key recommendedPlaylists is
 * read into playlists.
 */
package com.jalromex.sleepstories.networking.restapi

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RecommendedPlaylistsResponse(
    @Json(name = "recommendedPlaylists")
    var playlists: List<RecommendedPlaylistResponse>,
    @Json(name = "playlistGroups")
    var playlistGroups: List<PlaylistGroupResponse>
)
