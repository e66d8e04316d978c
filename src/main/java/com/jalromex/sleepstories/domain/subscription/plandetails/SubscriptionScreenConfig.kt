/*
 * Read-only value describing one subscription screen: layout, header and avatar images, texts,
 * upsell icons, plan groups and conflicting subscriptions, compared by value.
 */
package com.jalromex.sleepstories.domain.subscription.plandetails

import com.jalromex.sleepstories.networking.restapi.ClientOtherSubscriptionConflict

/**
 * Callers must pass the seven parameters without defaults. The flags default to false, the lists
 * to empty and the speech bubble text to null.
 */
data class SubscriptionScreenConfig(
    val subscriptionScreenType: String?,
    val subscriptionLayout: SubscriptionLayoutType,
    val headerImageUrl: String?,
    val avatarUrl: String?,
    val showAvatar: Boolean = false,
    val speechBubbleText: String? = null,
    val upsellIcons: List<UpsellIcon> = emptyList(),
    val headerText: String?,
    val subscribeButtonText: String,
    val underButtonLabel: String?,
    val showEvenIfSubActive: Boolean = false,
    val showFreeTrialPopup: Boolean = false,
    val subscriptionPlanGroup: List<SubscriptionPlanGroup> = emptyList(),
    val conflictingSubs: List<ClientOtherSubscriptionConflict> = emptyList(),
)
