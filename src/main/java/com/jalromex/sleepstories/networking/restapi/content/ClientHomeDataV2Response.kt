/*
 * Home screen payload: avatar recommendation slots, an optional upsell banner, grouped home tiles
 * and an optional footer.
 */
package com.jalromex.sleepstories.networking.restapi.content

import com.squareup.moshi.Json

/**
 * homeTileGroups defaults to an empty list rather than null and is read from the JSON key
 * homeTilesGroups, which differs from its property name.
 */
data class ClientHomeDataV2Response(
    @Json(name = "avatarRecommendationData")
    var avatarRecommendationData: List<ClientAvatarRecommendationTimeSlotResponse>? = null,
    @Json(name = "upsellBanner")
    var upsellBanner: HomeBannerScreenResponse? = null,
    @Json(name = "homeTilesGroups")
    var homeTileGroups: List<ClientHomeTileGroupDataV2Response> = listOf(),

    @Json(name = "footerData")
    var footerData: ClientHomeFooterResponse? = null
)
