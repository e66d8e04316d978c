/*
 * Immutable value grouping the age, optional avatar and config, location list, optional screen
 * flags and ids used to set up the likes selection.
 */
package com.jalromex.sleepstories.domain.onboarding

import com.jalromex.sleepstories.data.model.SelectLikesScreenConfig

data class SelectLikesScreenSettings(
    val age: Int,
    val avatar: Avatar?,
    val locations: List<Location>,
    val config: SelectLikesScreenConfig?,
    val showRegistrationScreen: Boolean?,
    val showSubscriptionScreen: Boolean?,
    val defaultProfileId: String?,
    val locationId: String?
)
