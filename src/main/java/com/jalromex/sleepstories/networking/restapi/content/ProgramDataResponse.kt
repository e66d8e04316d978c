/*
 * Moshi model pairing a nullable program id with its time-slot list.
 */
package com.jalromex.sleepstories.networking.restapi.content

import com.squareup.moshi.Json

data class ProgramDataResponse(
    @Json(name = "programId") var programId: String?,
    @Json(name = "timeSlots") var timeSlots: List<TimeSlotResponse>
)
