/*
 * Serializable named group of subscription plans, with a Boolean flag marking the group as best.
 */
package com.jalromex.sleepstories.networking.restapi

import kotlinx.serialization.Serializable

@Serializable
data class ClientSubscriptionPlanIdsConfigSubGroupV3(
    val name: String,
    val isBest: Boolean,
    val subscriptionPlans: List<ClientSubscriptionPlanV3>
)
