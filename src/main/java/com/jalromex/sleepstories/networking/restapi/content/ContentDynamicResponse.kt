/*
 * Gathers the dynamic content payload: stories, playlist rentals, filter groups, cross-app
 * promotion, two home layouts and a rental promo screen. Moshi generates its adapter.
 */
package com.jalromex.sleepstories.networking.restapi.content

import com.squareup.moshi.JsonClass
import com.squareup.moshi.Json

@JsonClass(generateAdapter = true)
class ContentDynamicResponse {
    /**
     * Kotlin names differ from the JSON keys here, so the Json annotation supplies each key.
     */
    @Json(name = "storyData")
    var storyResponseData: List<StoryDynamicResponse>? = null
    /**
     * This list alone is non-null and starts empty rather than null.
     */
    @Json(name = "playlistData")
    var playlistRentalData: List<PlaylistRentalDynamicResponse> = emptyList()
    @Json(name = "filterData")
    var filterGroups: List<FilterData>? = null
    /**
     * It has no Json annotation, so the property name itself is the JSON key.
     */
    var crossAppsPromotionContent: CrossAppsPromotionContent? = null
    @Json(name = "homeData")
    var homeTileData: ClientHomeDataV2Response? = null
    /**
     * A second home layout read from its own key, kept alongside homeData.
     */
    @Json(name = "disabledActivitiesHomeData")
    var homeTileDataWithoutActivities: ClientHomeDataV2Response? = null
    var trackRentalPromoScreen: TrackRentalPromoScreenResponse? = null
}
