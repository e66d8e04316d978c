/*
 * Maps the homeTileData object of the content payload: a featured-tile flag that defaults to
 * false, the featured tile, the tile groups and a showMyDay flag, all nullable.
 */
package com.jalromex.sleepstories.networking.restapi.content

import com.squareup.moshi.Json

data class HomeTileDataResponse(
    @Json(name = "showFeaturedHomeTile")
    var showFeaturedHomeTile: Boolean? = false,
    @Json(name = "featuredHomeTile")
    var featuredHomeTile: HomeTileResponse? = null,
    @Json(name = "homeTilesGroups")
    var homeTileGroups: List<HomeTileGroupResponse>? = null,
    @Json(name = "showMyDay")
    var showMyDay: Boolean? = null
)
