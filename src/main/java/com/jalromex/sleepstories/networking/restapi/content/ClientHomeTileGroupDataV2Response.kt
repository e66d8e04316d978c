package com.jalromex.sleepstories.networking.restapi.content

import json.JsonNameAnnotation

/**
 * Only type is required. homeTiles holds nested tile entries and stays null, not empty, when
 * omitted.
 */
data class ClientHomeTileGroupDataV2Response(
    @param:JsonNameAnnotation(name = "type") var type: String,
    @param:JsonNameAnnotation(name = "label") var label: String? = null,
    @param:JsonNameAnnotation(name = "moshlingImgUrl") var moshlingImgUrl: String? = null,
    @param:JsonNameAnnotation(name = "moshlingLottieUrl") var moshlingLottieUrl: String? = null,
    @param:JsonNameAnnotation(name = "backgroundImgUrl") var backgroundImgUrl: String? = null,
    @param:JsonNameAnnotation(name = "homeTiles") var homeTiles: List<ClientHomeTileDataV2Response>? = null
)
