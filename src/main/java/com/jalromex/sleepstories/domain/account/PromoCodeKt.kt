/*
 * Maps network responses into promo code domain objects. A validation response becomes a
 * PromoCode, and a redemption response becomes a PromoCodeRedemption. The caller passes in the
 * code string; neither response supplies it.
 */
package com.jalromex.sleepstories.domain.account

import com.jalromex.sleepstories.data.model.network.PromoCodeResponse
import com.jalromex.sleepstories.domain.subscription.toSubscription
import com.jalromex.sleepstories.networking.restapi.account.PromoCodeValidateResponse

fun PromoCodeValidateResponse.toPromoCode(code: String) = PromoCode(
    code = code,
    codeType = when (this.redeemType) {
        "subscription-offer-code" -> PromoCodeType.OFFER_CODE
        "referral-code" -> PromoCodeType.REFERRAL_CODE
        "free-access-code" -> PromoCodeType.FREE_ACCESS_CODE
        else -> PromoCodeType.UNKNOWN
    },
    subscriptionScreenType = this.subscriptionScreenType
)

fun PromoCodeResponse.toPromoCodeRedemption(
    code: String,
    redirectUrl: String? = null,
    redirectMessage: String? = null
) = PromoCodeRedemption(
    code = code,
    redirectUrl = redirectUrl,
    redirectMessage = redirectMessage,
    updatedSubscription = this.subscription?.let { it.toSubscription() }
)
