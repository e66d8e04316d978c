/*
 * Title, main text and button label of one referral popup; ReferralScreenData picks one set by
 * unlock progress.
 */
package com.jalromex.sleepstories.networking.restapi.content

import com.squareup.moshi.Json

data class ReferralPopupLabels(
    @Json(name = "ctaButton") val ctaButton: String?,
    @Json(name = "title") val title: String?,
    @Json(name = "mainText") val mainText: String?
)
