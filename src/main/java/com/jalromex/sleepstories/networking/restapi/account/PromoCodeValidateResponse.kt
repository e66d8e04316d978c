/*
 * Response giving a promo code's redeem type and optional subscription screen type.
 */
package com.jalromex.sleepstories.networking.restapi.account

data class PromoCodeValidateResponse(
    val redeemType: String,
    val subscriptionScreenType: String?
)
