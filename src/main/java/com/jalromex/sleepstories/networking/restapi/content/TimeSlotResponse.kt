/*
 * Maps a JSON time slot: a story id plus a start hour and minute, all nullable.
 */
package com.jalromex.sleepstories.networking.restapi.content

import com.squareup.moshi.Json

data class TimeSlotResponse(
    @Json(name = "storyId")
    var storyId: String?,
    @Json(name = "startHour")
    var startHour: Int?,
    @Json(name = "startMinute")
    var startMinute: Int?
)
