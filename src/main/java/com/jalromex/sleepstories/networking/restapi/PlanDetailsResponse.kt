/*
 * Carries a subscription screen's configuration: its type, layout, image, labels, display flags,
 * plan sub-groups and possibly conflicting subscriptions, mostly as nullable fields.
 */
package com.jalromex.sleepstories.networking.restapi

/**
 * Only offerExpiringTimeMillis has a default, 0L.
 */
data class PlanDetailsResponse(
    val subscriptionScreenType: String?,
    val subscriptionScreenLayout: String?,
    val subscriptionScreenImgUrl: String?,
    val subscriptionScreenLabels: SubscriptionScreenLabelsResponse?,
    val showEvenIfSubActive: Boolean?,
    val showFreeTrialTutorialScreen: Boolean?,
    val offerExpiringTimeMillis: Long = 0L,
    val headerLabel: String,
    val subscriptionPlanIdsSubGroups: List<ClientSubscriptionPlanIdsConfigSubGroupV3>,
    val otherPossibleConflictingSubs: ClientOtherPossibleConflictingSubs?,
)
