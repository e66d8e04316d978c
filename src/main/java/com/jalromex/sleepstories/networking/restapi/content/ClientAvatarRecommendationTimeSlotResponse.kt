/*
 * One time slot of an avatar recommendation: an hour range with a type, plus optional story,
 * activity or playlist ids defaulting to null.
 */
package com.jalromex.sleepstories.networking.restapi.content

import com.squareup.moshi.Json

data class ClientAvatarRecommendationTimeSlotResponse(
        @Json(name = "startHour") var startHour: Int,
        @Json(name = "endHour") var endHour: Int,
        @Json(name = "type") var type: String,
        @Json(name = "storyId") var storyId: String? = null,
        @Json(name = "activityId") var activityId: String? = null,
        @Json(name = "playlistId") var playlistId: String? = null
)
