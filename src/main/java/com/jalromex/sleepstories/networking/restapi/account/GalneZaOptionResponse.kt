/*
 * Response data for one option: label, optional subscription screen type and feedback flag.
 */
package com.jalromex.sleepstories.networking.restapi.account

data class GalneZaOptionResponse(
    val label: String,
    val subscriptionScreenType: String?,
    val showFeedbackScreen: Boolean
)
