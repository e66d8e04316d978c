/*
 * Pairs a subscription id with its display labels; either may be null.
 */
package com.jalromex.sleepstories.networking.restapi

class SubscriptionPlan(
    val subscriptionId: String?,
    val subscriptionPlanLabels: SubscriptionPlanLabels?
)
