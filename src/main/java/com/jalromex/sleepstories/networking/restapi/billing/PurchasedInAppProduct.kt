/*
 * Holds the same price fields for a purchased product, plus its order token.
 */
package com.jalromex.sleepstories.networking.restapi.billing

data class PurchasedInAppProduct(
    val sku: String,
    val priceText: String,
    val currencyCode: String,
    val price: Double,
    val orderToken: String,
)
