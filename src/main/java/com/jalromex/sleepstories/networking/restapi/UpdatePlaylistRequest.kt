/*
 * Holds a playlist's id, its name and the IDs of its stories.
 */
package com.jalromex.sleepstories.networking.restapi

data class UpdatePlaylistRequest(
    val id: String,
    val name: String,
    val storyIds: List<String>
)
