/*
 * One coloring layer's image and x/y placement, all nullable, read by a Moshi-generated JSON
 * adapter.
 */
package com.jalromex.sleepstories.networking.restapi.interactive

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ColoringLayerResponse(
    val layerImage: String?,
    val xCoord: Int?,
    val yCoord: Int?
)
