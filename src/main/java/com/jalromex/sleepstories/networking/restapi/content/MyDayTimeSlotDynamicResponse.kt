package com.jalromex.sleepstories.networking.restapi.content

import json.JsonNameAnnotation

class MyDayTimeSlotDynamicResponse {
    @JsonNameAnnotation(name = "timeOfDayTag")
    var timeOfDayTag: String? = null

    @JsonNameAnnotation(name = "storyIds")
    var storyIds: List<String>? = null

    /**
     * Defaults to an empty list and is non-null, unlike storyIds, which may be null.
     */
    @JsonNameAnnotation(name = "contentData")
    var contentData: List<MyDayContentDataResponse> = emptyList()
}
