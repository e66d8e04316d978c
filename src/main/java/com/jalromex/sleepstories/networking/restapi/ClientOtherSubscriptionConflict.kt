/*
 * Serializable record of three strings describing a subscription conflict; every field is required
 * when decoding.
 */
package com.jalromex.sleepstories.networking.restapi

import kotlinx.serialization.Serializable

@Serializable
data class ClientOtherSubscriptionConflict(
    val appName: String,
    val appNameLabel: String,
    val subPlatformLabel: String
)
