/*
 * A surprise image and its x/y position, each nullable, read by a Moshi-generated JSON adapter.
 */
package com.jalromex.sleepstories.networking.restapi.interactive

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AssetSurpriseResponse(
    val surpriseImage: String?,
    val xCoord: Int?,
    val yCoord: Int?
)
