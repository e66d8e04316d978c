/*
 * Read-only screen settings: two per-age config lists, plus two nullable configs callers must
 * null-check.
 */
package com.jalromex.sleepstories.data.model

interface ScreenSettings {
    val useCaseSelectionScreenByAgeConfig: List<UseCaseSelectionByAgeConfigV4>
    val selectLikesScreenByAge: List<SelectLikesScreenByAge>
    val ageSelectionScreenConfig: AgeSelectionScreenConfig?
    val avatarAndAgeSelectionScreen: AvatarAndAgeSelectionScreenConfig?
}
