/*
 * Ties a use-case selection screen config to an optional age range.
 */
package com.jalromex.sleepstories.data.model

data class UseCaseSelectionByAgeConfigV4(
    val ageMax: Int?,
    val ageMin: Int?,
    val useCaseSelectionScreen: UseCaseSelectionScreenConfig
)
