/*
 * Describes an onboarding setup read by Moshi, where Json annotations map JSON keys with different
 * casing, such as usecaseSelectionScreenByAge and showOnBoarding, onto these properties.
 */
package com.jalromex.sleepstories.networking.restapi

import com.squareup.moshi.Json

/**
 * Left-out constructor arguments give empty by-age lists and null flags, except
 * isQuestionnaireMandatory, which becomes true.
 */
data class OnboardingResponse(
    val id: String,
    val isQuestionnaireMandatory: Boolean? = true,
    val avatarAndAgeSelectionScreen: AvatarAndAgeSelectionScreenResponse?,
    @param:Json(name = "usecaseSelectionScreenByAge")
    val useCaseSelectionScreenByAge: List<UseCaseSelectionByAgeResponse> = listOf(),
    val locationSelectionScreenByAge: List<LocationSelectionScreenByAgeResponse> = listOf(),
    val userProfileId: String? = null,
    @param:Json(name = "showOnBoardingSubScreen")
    val showOnboardingSubScreen: Boolean? = null,
    val showRegistrationScreen: Boolean? = null,
    @param:Json(name = "showOnBoarding")
    val showOnboarding: Boolean? = null,
)
