package com.jalromex.sleepstories.networking.restapi

import com.squareup.moshi.Json

/**
 * The Json name for selectedUseCaseId is spelled with a lowercase "c" in "Usecase".
 */
data class OnboardingIdsRequest(
    val selectedAgeId: String,
    @Json(name = "selectedUsecaseId") val selectedUseCaseId: String
)
