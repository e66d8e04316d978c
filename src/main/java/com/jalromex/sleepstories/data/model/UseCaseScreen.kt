/*
 * Groups sub-interest buttons under one main interest id, with an optional title.
 */
package com.jalromex.sleepstories.data.model

data class UseCaseScreen(
    val mainInterestId: String,
    val title: String?,
    val subInterestsButtons: List<SubInterestButton>
)
