/*
 * Request body with an optional purchase id and an optional list of story events.
 */
package com.jalromex.sleepstories.networking.restapi.profile

data class StoryEventRequest(
    val purchaseId: String? = null,
    val storyEvents: List<StoryEvent>? = null,
)
