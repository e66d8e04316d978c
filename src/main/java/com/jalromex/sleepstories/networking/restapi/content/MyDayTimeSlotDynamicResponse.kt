/*
 * Moshi-mapped time slot that pairs a time-of-day tag with story ids and content entries.
 */
package com.jalromex.sleepstories.networking.restapi.content

import com.squareup.moshi.Json

class MyDayTimeSlotDynamicResponse {
    @Json(name = "timeOfDayTag")
    var timeOfDayTag: String? = null

    @Json(name = "storyIds")
    var storyIds: List<String>? = null

    /**
     * Unlike storyIds, this starts as an empty list rather than null.
     */
    @Json(name = "contentData")
    var contentData: List<MyDayContentDataResponse> = emptyList()
}
