/*
 * Holds an optional avatar, name and use case selection config for the goals screen.
 */
package com.jalromex.sleepstories.domain.onboarding

import com.jalromex.sleepstories.data.model.UseCaseSelectionScreenConfig

data class GoalsScreenSettings(
    val avatar: Avatar?,
    val name: String?,
    val config: UseCaseSelectionScreenConfig?,
)
