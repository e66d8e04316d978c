/*
 * Reports a redeemed code with optional redirect target, message and resulting subscription.
 */
package com.jalromex.sleepstories.domain.account

import com.jalromex.sleepstories.data.model.network.Subscription

data class PromoCodeRedemption(
    val code: String,
    val redirectUrl: String? = null,
    val redirectMessage: String? = null,
    val updatedSubscription: Subscription? = null
)
