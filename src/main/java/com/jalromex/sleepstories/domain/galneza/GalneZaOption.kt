/*
 * A GalneZa option; subscriptionScreenType is null when not given.
 */
package com.jalromex.sleepstories.domain.galneza

data class GalneZaOption(
    val label: String,
    val showFeedbackScreen: Boolean,
    val subscriptionScreenType: String? = null
)
