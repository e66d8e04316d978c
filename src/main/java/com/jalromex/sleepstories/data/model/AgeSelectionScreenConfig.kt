/*
 * Age selection screen text plus its buttons; subtitle and buttons default to none.
 */
package com.jalromex.sleepstories.data.model

data class AgeSelectionScreenConfig(
    val title: String,
    val subtitle: String? = null,
    val ageSelectionButtons: List<AgeSelectionButtonConfig> = emptyList()
)
