package com.jalromex.sleepstories.networking.restapi.account

/**
 * body request for a story purchase
 * [platform] the platform product was purchase from
 * [latestToken] the purchase's verification data
 * [productId] product sku id
 * [storyId] story id the purchase is connected to
 * [productCurrency] the product currency
 * [productPrice] the price of the product
 */
data class PurchaseStoryProductRequest(
    val platform: String,
    val latestToken: String,
    val productId: String,
    val storyId: String,
    val productCurrency: String,
    val productPrice: Double,
)
