package com.jalromex.sleepstories.data.model

/**
 * Unlike EditSettings, the by-age fields are lists that default to empty, and the three show flags
 * have no default, so they must be passed.
 */
data class Onboarding(
    val id: String,
    override val avatarAndAgeSelectionScreen: AvatarAndAgeSelectionScreenConfig? = null,
    override val ageSelectionScreenConfig: AgeSelectionScreenConfig? = null,
    override val useCaseSelectionScreenByAgeConfig: List<UseCaseSelectionByAgeConfigV4> = emptyList(),
    override val selectLikesScreenByAge: List<SelectLikesScreenByAge> = emptyList(),
    val userProfileId: String? = null,
    val showOnboardingSubScreen: Boolean,
    val showRegistrationScreen: Boolean,
    val showOnboarding: Boolean,
) : ScreenSettings
