/*
 * Story event with an optional type and story id; timestamp defaults to 0.
 */
package com.jalromex.sleepstories.networking.restapi.profile

data class StoryEvent(
    val eventType: String? = null,
    val storyId: String? = null,
    val timestamp: Long = 0L,
)
