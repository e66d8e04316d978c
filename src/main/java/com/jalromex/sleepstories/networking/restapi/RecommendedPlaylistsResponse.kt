package com.jalromex.sleepstories.networking.restapi

import kn.p_2
import kn.u_2

/**
 * playlists reads the recommendedPlaylists key; both lists are declared non-null.
 */
@u_2(generateAdapter = true)
data class RecommendedPlaylistsResponse(
    @p_2(name = "recommendedPlaylists")
    var playlists: List<RecommendedPlaylistResponse>,
    @p_2(name = "playlistGroups")
    var playlistGroups: List<PlaylistGroupResponse>
)
