/*
 * Holds one subscription plan decoded by kotlinx.serialization; offer id, base plan id and trial
 * length may be absent.
 */
package com.jalromex.sleepstories.networking.restapi

import kotlinx.serialization.Serializable

@Serializable
data class ClientSubscriptionPlanV3(
    val isAllAppsBundleSubscription: Boolean,
    val subscriptionPlanLabels: ClientMobileSubscriptionPlanLabelsV3,
    val subscriptionId: String,
    var subscriptionOfferId: String?,
    val subscriptionBasePlanId: String?,
    val trialLengthInDays: Int?
)
