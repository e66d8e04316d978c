/*
 * Pairs the onboarding avatar list with the optional avatar and age selection screen config.
 */
package com.jalromex.sleepstories.domain.onboarding

import com.jalromex.sleepstories.data.model.AvatarAndAgeSelectionScreenConfig

data class AvatarAndNameOnboardingScreenSettings(
    val avatars: List<Avatar>,
    val avatarAndAgeSelectionScreenConfig: AvatarAndAgeSelectionScreenConfig?,
)
