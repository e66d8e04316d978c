/*
 * Wraps the list of playlists under the JSON key "playlists", read with a Moshi-generated adapter.
 */
package com.jalromex.sleepstories.networking.restapi

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CustomPlaylistsResponse(@Json(name = "playlists") var playlists: List<CustomPlaylistResponse>)
