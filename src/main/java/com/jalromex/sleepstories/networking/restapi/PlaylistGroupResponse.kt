/*
 * Names a group of playlists by their ids; name may be null, but id and playlistIds may not.
 */
package com.jalromex.sleepstories.networking.restapi

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PlaylistGroupResponse(
    @Json(name = "id") var id: String,
    @Json(name = "name") var name: String?,
    @Json(name = "playlistIds") var playlistIds: List<String>
)
