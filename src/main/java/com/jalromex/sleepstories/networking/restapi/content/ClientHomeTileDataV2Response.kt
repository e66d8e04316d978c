package com.jalromex.sleepstories.networking.restapi.content

import json.JsonNameAnnotation

/**
 * Only type is required; each id defaults to null and may be absent from a given tile.
 */
data class ClientHomeTileDataV2Response(
    @param:JsonNameAnnotation(name = "type") var type: String,
    @param:JsonNameAnnotation(name = "storyId") var storyId: String? = null,
    @param:JsonNameAnnotation(name = "activityId") var activityId: String? = null,
    @param:JsonNameAnnotation(name = "playlistId") var playlistId: String? = null,
    @param:JsonNameAnnotation(name = "collectionId") var collectionId: String? = null,
    @param:JsonNameAnnotation(name = "seriesId") var seriesId: String? = null
)
