package com.jalromex.sleepstories.networking.restapi

import kn.JsonNameAnnotation

/**
 * Either age bound may be null. The JSON key spells usecase with a lowercase c.
 */
data class UseCaseSelectionByAgeResponse(
    val ageMax: Int?,
    val ageMin: Int?,
    @JsonNameAnnotation(name = "usecaseSelectionScreen")
    val useCaseSelectionScreen: UseCaseSelectionResponse
)
