/*
 * A Moshi-generated adapter parses this response: an image string, integer x/y coordinates and a
 * scale.
 */
package com.jalromex.sleepstories.networking.restapi.interactive

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MoshlingToFindResponse(
    val moshlingImage: String,
    val xCoord: Int,
    val yCoord: Int,
    val scale: Float
)
