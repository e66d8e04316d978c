/*
 * Moshi maps the interest JSON keys onto these fields, renaming the id, name and bedtime reminder
 * flag.
 */
package com.jalromex.sleepstories.networking.restapi.profile

import com.squareup.moshi.Json

data class ProfileInterestResponse(
    @Json(name = "interestId") val id: String?,
    @Json(name = "interestName") val name: String?,
    @Json(name = "isBedtimeReminderInterest") val isBedTimeReminder: Boolean,
    val isSelected: Boolean
)
