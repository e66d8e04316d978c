/*
 * Holds optional configs for the avatar and age, age selection, use-case selection and
 * select-likes screens.
 */
package com.jalromex.sleepstories.data.model

data class EditSettings(
    val avatarAndAgeSelectionScreen: AvatarAndAgeSelectionScreenConfig? = null,
    val ageSelectionScreenConfig: AgeSelectionScreenConfig? = null,
    val useCaseSelectionScreenByAgeConfig: UseCaseSelectionScreenConfig? = null,
    val selectLikesScreenByAge: SelectLikesScreenConfig? = null,
)
