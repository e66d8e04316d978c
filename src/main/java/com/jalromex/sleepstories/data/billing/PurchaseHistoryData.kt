/*
 * Moshi-mapped pair of latest token and subscription id; either field defaults to null when
 * absent.
 */
package com.jalromex.sleepstories.data.billing

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PurchaseHistoryData(
    @Json(name = "latestToken") val latestToken: String? = null,
    @Json(name = "subscriptionId") val subscriptionId: String? = null,
)
