/*
 * Moshi model holding only the nullable code-redeemed popup list, later merged into
 * ReferralScreenData.
 */
package com.jalromex.sleepstories.networking.restapi.content

import com.squareup.moshi.Json

data class ReferralDynamicScreenData(
    @Json(name = "codeRedeemedPopUps") var codeRedeemedPopups: List<CodeRedeemedPopup>?,
)
