package com.jalromex.sleepstories.data.model.network

import json.JsonNameAnnotation

/**
 * Every field is nullable and starts null, so callers set only the fields that apply.
 */
open class UpdateSubscriptionRequest {

    @JsonNameAnnotation(name = "latestToken")
    var latestToken: String? = null

    @JsonNameAnnotation(name = "subscriptionId")
    var subscriptionId: String? = null

    @JsonNameAnnotation(name = "platform")
    var platform: String? = null

    @JsonNameAnnotation(name = "purchaseId")
    var purchaseId: String? = null

    @JsonNameAnnotation(name = "amazonUserId")
    var amazonUserId: String? = null

    @JsonNameAnnotation(name = "promoCodeUsed")
    var promoCodeUsed: String? = null

    @JsonNameAnnotation(name = "adjustDistinctId")
    var adjustDistinctId: String? = null

    /**
     * The wire key is "subscriptionDiscountPrice", not the property name, so renaming this
     * property leaves the sent field unchanged.
     */
    @JsonNameAnnotation(name = "subscriptionDiscountPrice")
    var discountedPrice: Double? = null

    @JsonNameAnnotation(name = "subscriptionCurrency")
    var subscriptionCurrency: String? = null

    @JsonNameAnnotation(name = "subscriptionPrice")
    var subscriptionPrice: Double? = null
}
