/*
 * Mutable hour-range slot; the story, activity and playlist ids default to null.
 */
package com.jalromex.sleepstories.domain

data class ClientAvatarRecommendationTimeSlot(
    var startHour: Int,
    var endHour: Int,
    var type: String,
    var storyId: String? = null,
    var activityId: String? = null,
    var playlistId: String? = null
)
