package com.jalromex.sleepstories.networking.restapi.content

import bh.e_2

/**
 * Hour and minute are stored separately, nullable, with no range check here.
 */
data class TimeSlotResponse(
    @e_2(name = "storyId")
    var storyId: String?,
    @e_2(name = "startHour")
    var startHour: Int?,
    @e_2(name = "startMinute")
    var startMinute: Int?
)
