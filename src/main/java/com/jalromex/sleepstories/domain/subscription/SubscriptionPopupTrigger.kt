package com.jalromex.sleepstories.domain.subscription

/**
 * Subscription popup trigger information.
 *
 * @param showSubScreen flag with information of whether we should display the subscription screen.
 * @param subscriptionScreenType type of the screen.
 * @param nextTriggerTimeMillis time for next trigger in millis.
 */
data class SubscriptionPopupTrigger(
    val showSubScreen: Boolean,
    val subscriptionScreenType: String?,
    val nextTriggerTimeMillis: Long?,
)
