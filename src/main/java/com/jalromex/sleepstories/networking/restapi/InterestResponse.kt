package com.jalromex.sleepstories.networking.restapi

import com.squareup.moshi.Json

/**
 * The Json names on id and name differ from the property names.
 */
data class InterestResponse(
    @Json(name = "interestId") val id: String,
    @Json(name = "interestName") val name: String,
    val isBedtimeReminderInterest: Boolean
)
