/*
 * Interests screen payload: the selectable interests, a selection cap defaulting to 0, and
 * nullable already-selected ids.
 */
package com.jalromex.sleepstories.networking.restapi

data class InterestsScreenResponse(
    val title: String,
    val selectionDescription: String,
    val maxInterests: Int = 0,
    val interests: List<InterestResponse>,
    val alreadySelectedInterestsIds: List<String>?
)
