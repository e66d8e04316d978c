/*
 * Holds the text labels of the referral landing screen, parsed by Moshi; the JSON keys
 * sellPointTitle and sellPoint1 to sellPoint3 fill the upsell fields, and every label is nullable.
 */
package com.jalromex.sleepstories.networking.restapi.content

import com.squareup.moshi.Json

data class LandingScreenLabels(
    @Json(name = "title") val title: String?,
    @Json(name = "ctaButton") val ctaButton: String?,
    @Json(name = "footer") val footer: String?,
    @Json(name = "sellPointTitle") val upsellTitle: String?,
    @Json(name = "sellPoint1") val upsellPoint1: String?,
    @Json(name = "sellPoint2") val upsellPoint2: String?,
    @Json(name = "sellPoint3") val upsellPoint3: String?
)
