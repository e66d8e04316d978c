/*
 * Kinds of promo code; UNKNOWN covers any unrecognised redeem type.
 */
package com.jalromex.sleepstories.domain.account

enum class PromoCodeType {
    OFFER_CODE, REFERRAL_CODE, FREE_ACCESS_CODE, UNKNOWN
}
