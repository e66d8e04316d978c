/*
 * Holds optional bundle, activity, story and playlist ids, each defaulting to null.
 */
package com.jalromex.sleepstories.networking.restapi.content

data class MyDayContentDataResponse(
    val bundleId: String? = null,
    val activityId: String? = null,
    val storyId: String? = null,
    val playlistId: String? = null,
)
