/*
 * One age-selection button read via Moshi; the JSON key "subtitle" fills subTitle.
 */
package com.jalromex.sleepstories.networking.restapi

import com.squareup.moshi.Json

data class AgeSelectionButtonResponse(
    val id: String,
    val title: String? = null,
    @Json(name = "subtitle")
    val subTitle: String? = null,
    val imageUrl: String? = null
)
