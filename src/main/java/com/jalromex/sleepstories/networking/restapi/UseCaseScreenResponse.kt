/*
 * Links a main interest ID to a nullable title and its sub-interest buttons.
 */
package com.jalromex.sleepstories.networking.restapi

data class UseCaseScreenResponse(
    val mainInterestId: String,
    val title: String?,
    val subInterestsButtons: List<SubInterestButtonResponse>
)
