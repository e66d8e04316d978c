/*
 * Holds one subscription product's identifiers, its numeric and display prices, and its billing
 * plan data.
 */
package com.jalromex.sleepstories.data.model

import com.jalromex.sleepstories.data.billing.BillingCycle
import com.jalromex.sleepstories.data.billing.BillingDetails

/**
 * introductoryPrice, formattedIntroductoryPrice and offerPlanId default to null, and isBundle to
 * false, so callers may omit them.
 */
data class SubscriptionProductWithPrice(
    val sku: String,
    val currencyCode: String,
    val price: Double,
    val formattedPrice: String,
    val introductoryPrice: Double? = null,
    val formattedIntroductoryPrice: String? = null,
    val title: String,
    val basePlanId: String?,
    val offerPlanId: String? = null,
    val billingDetails: BillingDetails?,
    val offerToken: String?,
    val billingCycle: BillingCycle?,
    val isBundle: Boolean = false
)
