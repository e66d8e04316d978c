/*
 * Static settings for one time-of-day slot: tag, start hour, greeting and title text, image URLs
 * and outline color, all nullable and null by default.
 */
package com.jalromex.sleepstories.networking.restapi.content

import com.squareup.moshi.JsonClass
import com.squareup.moshi.Json

/**
 * generateAdapter makes Moshi build this class's adapter at compile time instead of by reflection.
 */
@JsonClass(generateAdapter = true)
class MyDayTimeSlotStaticResponse {
    @Json(name = "timeOfDayTag")
    var timeOfDayTag: String? = null

    @Json(name = "startHourTime")
    var startHourTime: Int? = null

    @Json(name = "greetingLabel")
    var greetingLabel: String? = null

    @Json(name = "title")
    var title: String? = null

    @Json(name = "timeOfDayBackgroundUrl")
    var timeOfDayBackgroundUrl: String? = null

    @Json(name = "timeOfDayWideBackgroundUrl")
    var timeOfDayWideBackgroundUrl: String? = null

    @Json(name = "characterUrl")
    var characterUrl: String? = null

    @Json(name = "outlineColor")
    var outlineColor: String? = null
}
