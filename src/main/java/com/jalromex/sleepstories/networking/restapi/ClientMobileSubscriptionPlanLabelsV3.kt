package com.jalromex.sleepstories.networking.restapi

import kotlinx.serialization.Serializable

/**
 * Both button texts are non-null, so only the tag can be absent.
 */
@Serializable
/**
 * Additional button label and tag for specific product
 * @param tagText - Optional text of tag
 */
data class ClientMobileSubscriptionPlanLabelsV3(
    val buttonMainText: String,
    val buttonSecondaryText: String,
    val tagText: String?
)
