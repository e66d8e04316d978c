/*
 * Identifies a store product by sku with optional base plan and offer ids.
 */
package com.jalromex.sleepstories.data

data class SubscriptionSkuWithOfferId(
    val sku: String,
    val basePlanId: String?,
    val offerId: String?
)
