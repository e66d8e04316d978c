/*
 * Holds a product's SKU with its display price text, currency code and numeric price.
 */
package com.jalromex.sleepstories.networking.restapi.billing

data class InAppProduct(
    val sku: String,
    val priceText: String,
    val currencyCode: String,
    val price: Double,
)
