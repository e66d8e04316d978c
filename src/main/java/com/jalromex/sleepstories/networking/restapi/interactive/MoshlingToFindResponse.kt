package com.jalromex.sleepstories.networking.restapi.interactive

import json.JsonModel

/**
 * Every field is non-nullable and has no default value.
 */
@JsonModel(generateAdapter = true)
data class MoshlingToFindResponse(
    val moshlingImage: String,
    val xCoord: Int,
    val yCoord: Int,
    val scale: Float
)
