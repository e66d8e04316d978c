package com.jalromex.sleepstories.domain.onboarding

import com.jalromex.sleepstories.networking.restapi.OnboardingABGroupResponse
import ng.Logger

fun OnboardingABGroupResponse.toOnboardingABGroup(): OnboardingABGroup {
    Logger.getInstance().log("OnboardingABGroup toOnboardingABGroup call: passed param group id: ${this.groupId}")
    // Only the exact id "on_boarding_2023" selects V2023; any other or unknown id falls back to
    // LEGACY.
    return when (this.groupId) {
        "on_boarding_2023" -> OnboardingABGroup.V2023
        else -> OnboardingABGroup.LEGACY
    }
}
