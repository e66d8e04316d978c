package com.jalromex.sleepstories.networking.restapi

import ui.g_2

/**
 * The g_2 name for selectedUseCaseId is spelled with a lowercase "c" in "Usecase".
 */
data class OnboardingIdsRequest(
    val selectedAgeId: String,
    @g_2(name = "selectedUsecaseId") val selectedUseCaseId: String
)
