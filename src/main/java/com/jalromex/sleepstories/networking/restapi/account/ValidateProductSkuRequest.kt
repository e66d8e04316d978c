package com.jalromex.sleepstories.networking.restapi.account

/**
 * body request for product sku validation
 * [platform] the platform product was purchase from
 * [productId] product sku id
 * [playlistId] optional playlist id the product is connected to
 * [storyId] optional story id the product is connected to
 */
data class ValidateProductSkuRequest(
    val platform: String,
    val productId: String,
    val playlistId: String?,
    val storyId: String?,
)
