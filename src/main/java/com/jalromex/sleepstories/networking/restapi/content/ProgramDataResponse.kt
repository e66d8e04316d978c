package com.jalromex.sleepstories.networking.restapi.content

import bh.e_2

/**
 * timeSlots cannot be null, but programId can.
 */
data class ProgramDataResponse(
    @e_2(name = "programId") var programId: String?,
    @e_2(name = "timeSlots") var timeSlots: List<TimeSlotResponse>
)
