/*
 * Nullable holder for a plan's subscription, base plan and offer identifiers, plus its labels.
 */
package com.jalromex.sleepstories.networking.restapi

data class SubscriptionPlanResponse(
    val subscriptionId: String?,
    val subscriptionBasePlanId: String?,
    val subscriptionOfferId: String?,
    val subscriptionPlanLabels: SubscriptionPlanLabelsResponse?
)
