/*
 * Copies a network time-slot response into the domain slot, passing fields by position in
 * constructor order.
 */
package com.jalromex.sleepstories.domain

import com.jalromex.sleepstories.networking.restapi.content.ClientAvatarRecommendationTimeSlotResponse

fun ClientAvatarRecommendationTimeSlotResponse.toClientAvatarRecommendationTimeSlot() =
    ClientAvatarRecommendationTimeSlot(startHour, endHour, type, storyId, activityId, playlistId)
