/*
 * Carries a promo code, its kind and subscription screen type, Moshi-serializable.
 */
package com.jalromex.sleepstories.domain.account

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PromoCode(
    val code: String,
    val codeType: PromoCodeType,
    val subscriptionScreenType: String?
)
