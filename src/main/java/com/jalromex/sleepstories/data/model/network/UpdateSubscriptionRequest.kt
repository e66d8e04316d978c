/*
 * Holds the body of a subscription update request, mapped to JSON through Moshi @Json names; every
 * field is a nullable mutable property defaulting to null, so callers create it with the
 * no-argument constructor and set only the values they have.
 */
package com.jalromex.sleepstories.data.model.network

import com.squareup.moshi.Json

open class UpdateSubscriptionRequest {

    @Json(name = "latestToken")
    var latestToken: String? = null

    @Json(name = "subscriptionId")
    var subscriptionId: String? = null

    @Json(name = "platform")
    var platform: String? = null

    @Json(name = "purchaseId")
    var purchaseId: String? = null

    @Json(name = "amazonUserId")
    var amazonUserId: String? = null

    @Json(name = "promoCodeUsed")
    var promoCodeUsed: String? = null

    @Json(name = "adjustDistinctId")
    var adjustDistinctId: String? = null

    /**
     * The Kotlin name differs from its JSON key, so this value travels as
     * subscriptionDiscountPrice in the payload.
     */
    @Json(name = "subscriptionDiscountPrice")
    var discountedPrice: Double? = null

    @Json(name = "subscriptionCurrency")
    var subscriptionCurrency: String? = null

    @Json(name = "subscriptionPrice")
    var subscriptionPrice: Double? = null
}
