/*
 * One time-of-day set of landing page assets; Moshi rejects JSON missing timeOfDayTag, while
 * absent URLs decode as null.
 */
package com.jalromex.sleepstories.networking.restapi.interactive

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DisabledLandingPageAssetsResponse (
    val timeOfDayTag: String,
    val characterAnimationUrl: String? = null,
    val backgroundAnimationUrl: String? = null,
    val backgroundImageUrl: String? = null
)
