/*
 * Steps of the profiles onboarding; OnboardingActivityProfiles maps three of them to start
 * screens.
 */
package com.jalromex.sleepstories.ui.onboarding

import androidx.annotation.Keep

@Keep
enum class OnboardingProfilesStep {
    QUESTIONNAIRE_STEP,
    ADD_CHILD_STEP,
    OVERVIEW_STEP,
    SELECT_PROFILES,
}
