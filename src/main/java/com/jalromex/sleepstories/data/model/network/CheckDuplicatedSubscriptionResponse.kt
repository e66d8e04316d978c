/*
 * Holds the parsed "hasDuplicateSub" flag, which stays false unless the JSON sets it.
 */
package com.jalromex.sleepstories.data.model.network

import com.squareup.moshi.Json

class CheckDuplicatedSubscriptionResponse {
    @Json(name = "hasDuplicateSub")
    var hasDuplicateSub: Boolean = false
}
