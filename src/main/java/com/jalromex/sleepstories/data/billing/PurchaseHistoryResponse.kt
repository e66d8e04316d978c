/*
 * Moshi-mapped response holding a purchase id and converted UID, each null when missing.
 */
package com.jalromex.sleepstories.data.billing

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PurchaseHistoryResponse(
    @Json(name = "purchaseId") val purchaseId: String? = null,
    @Json(name = "convertedUID") val convertedUID: String? = null,
)
