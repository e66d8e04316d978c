/*
 * Holds a title, a list of step texts and a link for cancelling a subscription.
 */
package com.jalromex.sleepstories.networking.restapi

data class CancelSubscriptionInstructionsResponse(
    val title: String,
    val steps: List<String>,
    val link: String
)
