/*
 * Holds one tile record decoded from JSON by Moshi; each property except link uses its own name as
 * the JSON key.
 */
package com.jalromex.sleepstories.data

import com.squareup.moshi.Json

/**
 * link reads the JSON key deeplinkUrl, and only the text fields may be null.
 */
data class HomeTileResponse(
    @Json(name = "tileId") val tileId: String,
    @Json(name = "title") val title: String?,
    @Json(name = "subtitle") val subtitle: String?,
    @Json(name = "label") val label: String?,
    @Json(name = "bottomRightText") val bottomRightText: String?,
    @Json(name = "imageUrl") val imageUrl: String,
    @Json(name = "deeplinkUrl") val link: String,
    @Json(name = "isFree") val isFree: Boolean,
    @Json(name = "upsellText") val upsellText: String?
)
