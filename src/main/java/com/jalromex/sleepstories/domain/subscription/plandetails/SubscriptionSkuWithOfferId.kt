/*
 * Pairs a SKU with an optional base plan id, an optional offer id and a bundle flag.
 */
package com.jalromex.sleepstories.domain.subscription.plandetails

data class SubscriptionSkuWithOfferId(
    val sku: String,
    val basePlanId: String?,
    val offerId: String?,
    val isBundle: Boolean,
)
