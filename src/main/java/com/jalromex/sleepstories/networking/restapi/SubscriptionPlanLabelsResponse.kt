/*
 * Display labels for one subscription plan from a REST response; only the discount flag and the
 * large price text are non-nullable, so every other label may be absent.
 */
package com.jalromex.sleepstories.networking.restapi

data class SubscriptionPlanLabelsResponse (
    val trialLengthInDays : Int?,
    val isDiscountDisplay : Boolean,
    val centerTag: String?,
    val billingCycle : String?,
    val priceBigFont : String,
    val nextToPriceSmallFont : String?,
    val freeTrialTag: String?,
    val priceCrossedOut : String?,
    val discountTag : String?,
    val underPriceSmallFont : String?,
)
