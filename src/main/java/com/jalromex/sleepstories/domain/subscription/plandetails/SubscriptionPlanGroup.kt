/*
 * A named group of subscription plan configs with an isBest flag.
 */
package com.jalromex.sleepstories.domain.subscription.plandetails

data class SubscriptionPlanGroup(
    val name: String,
    val isBest: Boolean,
    val subscriptionPlans: List<SubscriptionPlanConfig>
)
