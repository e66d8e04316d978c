/*
 * Holds one onboarding id, defaulting to the id of OnboardingABGroup.V2024 when omitted.
 */
package com.jalromex.sleepstories.networking.restapi

import com.jalromex.sleepstories.domain.onboarding.OnboardingABGroup

data class OnboardingIdRequest(
    val onBoardingId: String = OnboardingABGroup.V2024.id
)
