/*
 * Age-selection screen content; buttons default to an empty list when absent.
 */
package com.jalromex.sleepstories.networking.restapi

data class AgeSelectionResponse(
    val title: String,
    val subtitle: String?,
    val ageSelectionButtons: List<AgeSelectionButtonResponse> = emptyList()
)
