/*
 * Describes the static content payload for Moshi. Each JSON key maps to a mutable property, and
 * nullable properties stay null when their key is absent. getAllUniqueStoryIds reads
 * storyResponseData to collect story ids.
 */
package com.jalromex.sleepstories.networking.restapi.content

import com.jalromex.sleepstories.networking.restapi.PlaylistGroupResponse
import com.jalromex.sleepstories.networking.restapi.RecommendedPlaylistResponse
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class ContentStaticResponse {
    @Json(name = "avatars")
    var avatars: List<AvatarResponse>? = null

    @Json(name = "collectionsData")
    var collectionsData: List<CollectionsDataResponse>? = null

    @Json(name = "demoBannerScreen")
    var demoBannerResponse: DemoBannerResponse? = null

    @Json(name = "locations")
    var locations: List<LocationResponse>? = null

    @Json(name = "myDayData")
    var myDayData: List<MyDayTimeSlotStaticResponse>? = null

    @Json(name = "playlistGroups")
    var playlistGroups: List<PlaylistGroupResponse>? = null

    @Json(name = "recommendedPlaylists")
    var playlists: List<RecommendedPlaylistResponse>? = null

    @Json(name = "storiesBaseUrl")
    var storyAssetBaseUrl: String? = null

    @Json(name = "storyData")
    var storyResponseData: List<StoryStaticResponse>? = null

    /**
     * Non-null with an empty default, so callers need no null check, unlike the other lists.
     */
    @Json(name = "seriesData")
    var seriesData: List<ClientSeriesEpisodeDataResponse> = emptyList()

    /**
     * Skips stories with a null id and drops duplicates; for example, ids "a", null, "a" give
     * {"a"}. A missing storyData yields an empty set.
     */
    fun getAllUniqueStoryIds(): Set<String> = storyResponseData?.mapNotNull { it.id }?.toSet() ?: setOf()
}
