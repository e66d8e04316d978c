/*
 * Holds a moshling position as integer x and y coordinates read from JSON.
 */
package com.jalromex.sleepstories.networking.restapi.interactive

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MoshlingPositionResponse(
    val xCoord: Int,
    val yCoord: Int
)
