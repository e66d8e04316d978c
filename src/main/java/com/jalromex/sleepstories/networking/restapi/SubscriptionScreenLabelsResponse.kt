/*
 * Holds the labels, the avatar flag and the upsell icons that configure the subscription screen.
 */
package com.jalromex.sleepstories.networking.restapi

data class SubscriptionScreenLabelsResponse(
    val header: String?,
    val showAvatar: Boolean,
    val speechBubbleLabel: String?,
    val subscribeButtonLabel: String?,
    val subscribeConditionsLabel: String?,
    val upsellIcons: List<UpsellIconResponse>? = emptyList()
)
