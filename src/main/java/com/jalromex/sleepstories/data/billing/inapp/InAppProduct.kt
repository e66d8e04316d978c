/*
 * Pairs an in-app product's SKU with its display price and its numeric price.
 */
package com.jalromex.sleepstories.data.billing.inapp

data class InAppProduct(
    val sku: String,
    val priceText: String,
    val currencyCode: String,
    val price: Double,
)
