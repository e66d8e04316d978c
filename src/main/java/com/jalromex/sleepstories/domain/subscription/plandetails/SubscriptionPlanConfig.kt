/*
 * Holds the texts and flags for showing one subscription plan, including its price strings, tags,
 * button labels and whether it is a bundle. It also carries the store product and price it
 * describes.
 */
package com.jalromex.sleepstories.domain.subscription.plandetails

import com.jalromex.sleepstories.data.model.SubscriptionProductWithPrice

data class SubscriptionPlanConfig(
    val centerTag: String?,
    val displayDiscount: Boolean,
    val billingCycle: String?,
    val priceBigFont: String?,
    val nextToPriceSmallFont: String?,
    val freeTrialTag: String?,
    val priceCrossedOut: String?,
    val discountTag: String?,
    val underPriceSmallFont: String?,
    val storePriceInfo: SubscriptionProductWithPrice,
    val buttonMainText: String,
    val buttonSecondaryText: String,
    val tagText: String?,
    val isBundle: Boolean // Flag to identify bundle subscription
)
