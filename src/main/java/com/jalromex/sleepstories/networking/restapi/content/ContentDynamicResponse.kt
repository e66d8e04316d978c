package com.jalromex.sleepstories.networking.restapi.content

import json.JsonClassAnnotation
import json.JsonNameAnnotation

@JsonClassAnnotation(generateAdapter = true)
class ContentDynamicResponse {
    @JsonNameAnnotation(name = "storyData")
    var storyResponseData: List<StoryDynamicResponse>? = null
    /**
     * Read from key playlistData; unlike its neighbours it defaults to an empty list, not null.
     */
    @JsonNameAnnotation(name = "playlistData")
    var playlistRentalData: List<PlaylistRentalDynamicResponse> = emptyList()
    @JsonNameAnnotation(name = "filterData")
    var filterGroups: List<FilterData>? = null
    var crossAppsPromotionContent: CrossAppsPromotionContent? = null
    @JsonNameAnnotation(name = "homeData")
    var homeTileData: ClientHomeDataV2Response? = null
    /**
     * Second home layout read from disabledActivitiesHomeData, held alongside homeTileData.
     */
    @JsonNameAnnotation(name = "disabledActivitiesHomeData")
    var homeTileDataWithoutActivities: ClientHomeDataV2Response? = null
    var trackRentalPromoScreen: TrackRentalPromoScreenResponse? = null
}
