/*
 * Maps URL parameters from JSON: a title, which cannot be null, plus nullable deeplink and
 * home-tile URLs.
 */
package com.jalromex.sleepstories.networking.restapi.content

import com.squareup.moshi.Json

data class UrlParameters(
    @Json(name = "title") var title: String,
    @Json(name = "deeplinkUrl") var deeplinkUrl: String?,
    @Json(name = "miniHomeTileUrl") var miniHomeTileUrl: String?,
    @Json(name = "featuredHomeTileUrl") var featuredHomeTileUrl: String?
)
