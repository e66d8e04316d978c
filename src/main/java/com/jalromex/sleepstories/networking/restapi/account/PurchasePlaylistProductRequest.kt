/*
 * Request body tying a purchase token and product to a playlist, with platform, currency and
 * price.
 */
package com.jalromex.sleepstories.networking.restapi.account

data class PurchasePlaylistProductRequest(
    val platform: String,
    val latestToken: String,
    val productId: String,
    val playlistId: String,
    val productCurrency: String,
    val productPrice: Double
)
