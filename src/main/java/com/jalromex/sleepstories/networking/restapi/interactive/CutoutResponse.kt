/*
 * A cutout's icon and cutout images plus optional x and y placement; Moshi generates its JSON
 * adapter.
 */
package com.jalromex.sleepstories.networking.restapi.interactive

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CutoutResponse(
    val iconImage: String?,
    val cutoutImage: String?,
    val xCoord: Int?,
    val yCoord: Int?
)
