/*
 * Describes one home tile as a type string plus optional story, activity, playlist, collection and
 * series ids, each null unless given.
 */
package com.jalromex.sleepstories.networking.restapi.content

import com.squareup.moshi.Json

data class ClientHomeTileDataV2Response(
    @param:Json(name = "type") var type: String,
    @param:Json(name = "storyId") var storyId: String? = null,
    @param:Json(name = "activityId") var activityId: String? = null,
    @param:Json(name = "playlistId") var playlistId: String? = null,
    @param:Json(name = "collectionId") var collectionId: String? = null,
    @param:Json(name = "seriesId") var seriesId: String? = null
)
