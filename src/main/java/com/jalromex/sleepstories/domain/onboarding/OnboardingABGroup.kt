/*
 * Resolves the onboarding A/B group from an id string and logs each lookup to Crashlytics. Both
 * findById and the response mapper fall back to LEGACY for ids they do not know.
 */
package com.jalromex.sleepstories.domain.onboarding

import com.jalromex.sleepstories.networking.restapi.OnboardingABGroupResponse
import com.google.firebase.crashlytics.FirebaseCrashlytics

enum class OnboardingABGroup(val id: String) {
    LEGACY(id = "on_boarding_2021"),
    V2023(id = "on_boarding_2023"),
    V2024(id = "on_boarding_4_0");

    companion object {
        fun findById(id: String): OnboardingABGroup {
            // Matches against each entry's id, so "on_boarding_4_0" gives V2024.
            var group: OnboardingABGroup? = OnboardingABGroup.entries.find { it.id == id }
            if (group == null) group = LEGACY
            // Logs the resolved enum name, such as LEGACY, and not the id that was passed in.
            FirebaseCrashlytics.getInstance().log("OnboardingABGroup findById call: resolved group id: ${group.name}")
            return group
        }
    }
}

fun OnboardingABGroupResponse.toOnboardingABGroup(): OnboardingABGroup {
    // Logs the raw groupId before mapping, so an unexpected value is still recorded even though it
    // resolves to LEGACY.
    FirebaseCrashlytics.getInstance().log("OnboardingABGroup toOnboardingABGroup call: passed param group id: ${this.groupId}")
    // Only the exact ids "on_boarding_2023" and "on_boarding_4_0" select V2023 and V2024; any other
    // or unknown id falls back to LEGACY.
    return when (this.groupId) {
        "on_boarding_2023" -> OnboardingABGroup.V2023
        "on_boarding_4_0" -> OnboardingABGroup.V2024
        else -> OnboardingABGroup.LEGACY
    }
}
