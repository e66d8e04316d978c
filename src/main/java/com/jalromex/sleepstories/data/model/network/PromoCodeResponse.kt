/*
 * Moshi binds "promoCodeSubscriptionData" to a nullable SubscriptionResponse, which stays null
 * when the key is absent.
 */
package com.jalromex.sleepstories.data.model.network

import com.squareup.moshi.Json

class PromoCodeResponse {
    @Json(name = "promoCodeSubscriptionData")
    var subscription: SubscriptionResponse? = null
}
