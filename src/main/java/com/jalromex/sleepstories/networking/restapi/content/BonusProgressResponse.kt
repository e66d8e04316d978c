/*
 * Moshi maps the JSON keys of the same names onto a bonus's referral counts and unlocking flag.
 */
package com.jalromex.sleepstories.networking.restapi.content

import com.squareup.moshi.Json

data class BonusProgressResponse(
        @Json(name = "totalReferralsNeededToUnlock") val totalReferralsNeededToUnlock: Int,
        @Json(name = "additionalReferralsNeeded") val additionalReferralsNeeded: Int,
        @Json(name = "isUnlocking") val isUnlocking: Boolean,
)
