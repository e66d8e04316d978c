/*
 * Attaches nullable age bounds to the selection screen, which Moshi reads from the key
 * "usecaseSelectionScreen".
 */
package com.jalromex.sleepstories.networking.restapi

import com.squareup.moshi.Json

data class UseCaseSelectionByAgeResponse(
    val ageMax: Int?,
    val ageMin: Int?,
    @Json(name = "usecaseSelectionScreen")
    val useCaseSelectionScreen: UseCaseSelectionResponse
)
