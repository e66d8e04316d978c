package com.jalromex.sleepstories.networking.restapi.content

import json.JsonClassAnnotation
import json.JsonNameAnnotation

/**
 * Only this slot class asks for a generated adapter; the dynamic slot class does not.
 */
@JsonClassAnnotation(generateAdapter = true)
class MyDayTimeSlotStaticResponse {
    /**
     * Every field here is nullable with a null default, so readers must handle each one missing.
     */
    @JsonNameAnnotation(name = "timeOfDayTag")
    var timeOfDayTag: String? = null

    @JsonNameAnnotation(name = "startHourTime")
    var startHourTime: Int? = null

    @JsonNameAnnotation(name = "greetingLabel")
    var greetingLabel: String? = null

    @JsonNameAnnotation(name = "title")
    var title: String? = null

    @JsonNameAnnotation(name = "timeOfDayBackgroundUrl")
    var timeOfDayBackgroundUrl: String? = null

    @JsonNameAnnotation(name = "timeOfDayWideBackgroundUrl")
    var timeOfDayWideBackgroundUrl: String? = null

    @JsonNameAnnotation(name = "characterUrl")
    var characterUrl: String? = null

    /**
     * Held as a raw string; this class does no colour parsing.
     */
    @JsonNameAnnotation(name = "outlineColor")
    var outlineColor: String? = null
}
