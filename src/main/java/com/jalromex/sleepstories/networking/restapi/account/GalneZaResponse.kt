/*
 * Response carrying title, body text, an optional dismissed screen type and its options.
 */
package com.jalromex.sleepstories.networking.restapi.account

data class GalneZaResponse(
    val title: String,
    val body: String,
    val dismissedSubscriptionScreenType: String?,
    val options: List<GalneZaOptionResponse>
)
