/*
 * Request body carrying a single promo code string to submit.
 */
package com.jalromex.sleepstories.networking.restapi.account

data class PromoCodeRequest(
    val promoCode: String
)
