/*
 * Carries a purchase's platform, latest token, product and playlist ids, currency and price.
 */
package com.jalromex.sleepstories.networking.restapi.account

data class PurchaseProductRequest(
    val platform: String,
    val latestToken: String,
    val productId: String,
    val playlistId: String,
    val productCurrency: String,
    val productPrice: Double,
)
