package com.jalromex.sleepstories.networking.restapi

import kn.p_2
import kn.u_2

/**
 * id and storyIds are declared non-null, so every playlist in the payload must carry both.
 */
@u_2(generateAdapter = true)
data class RecommendedPlaylistResponse(
    @p_2(name = "id")
    var id: String,
    @p_2(name = "description")
    var description: String?,
    @p_2(name = "miniHomeTileUrl")
    var miniHomeTileUrl: String?,
    @p_2(name = "featuredHomeTileUrl")
    var featuredHomeTileUrl: String?,
    @p_2(name = "name")
    var name: String?,
    @p_2(name = "storyIds")
    var storyIds: List<String>,
    @p_2(name = "label")
    var label: String?
)
