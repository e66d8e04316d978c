/*
 * Explainer screen content; bulletPoints defaults to an empty list, and the other fields are
 * required.
 */
package com.jalromex.sleepstories.networking.restapi.content

data class RentalsExplainerScreenResponse(
    val title: String,
    val imgUrl: String,
    val bulletPoints: List<String> = emptyList(),
    val actionButton: ActionButtonResponse,
)
