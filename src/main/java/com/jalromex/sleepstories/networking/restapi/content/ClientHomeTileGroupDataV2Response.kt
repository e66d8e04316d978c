/*
 * Describes a group of home tiles as a type plus an optional label, image and Lottie URLs, and a
 * nested tile list.
 */
package com.jalromex.sleepstories.networking.restapi.content

import com.squareup.moshi.Json

data class ClientHomeTileGroupDataV2Response(
    @param:Json(name = "type") var type: String,
    @param:Json(name = "label") var label: String? = null,
    @param:Json(name = "moshlingImgUrl") var moshlingImgUrl: String? = null,
    @param:Json(name = "moshlingLottieUrl") var moshlingLottieUrl: String? = null,
    @param:Json(name = "backgroundImgUrl") var backgroundImgUrl: String? = null,
    @param:Json(name = "homeTiles") var homeTiles: List<ClientHomeTileDataV2Response>? = null
)
