/*
 * Immutable subscribe-screen data like SubscribeViewData, but adding image, short label and
 * description fields and dropping expiry time, reviews and validity label.
 */
package com.jalromex.sleepstories.data

data class SubscribeViewDataV2(
    val subscriptionScreenType: String?,
    val subscriptionLayout: SubscriptionLayoutType,
    val imageUrl: String?,
    val subscribeButtonLabel: String,
    val shortLabelText: String?,
    val showMissOutDialog: Boolean,
    val showEvenIfSubActive: Boolean,
    val firstSubscription: SubscriptionData?,
    val secondSubscription: SubscriptionData?,
    val header: String?,
    val description: String?,
    val showFreeTrialTutorialScreen: Boolean
)
