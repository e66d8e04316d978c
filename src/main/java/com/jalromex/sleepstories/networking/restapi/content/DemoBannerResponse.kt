/*
 * Holds a banner's title, subtitle and action button, read from JSON with Moshi.
 */
package com.jalromex.sleepstories.networking.restapi.content

import com.squareup.moshi.Json

data class DemoBannerResponse(
    val title: String,
    val subtitle: String,
    @Json(name = "actionButton")
    val actionButton: ActionButtonResponse,
)
