/*
 * Records a bought in-app product: its SKU, its price details and its order token.
 */
package com.jalromex.sleepstories.data.billing.inapp

data class PurchasedInAppProduct(
    val sku: String,
    val priceText: String,
    val currencyCode: String,
    val price: Double,
    val orderToken: String,
)
