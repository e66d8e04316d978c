/*
 * Body for creating a playlist; storyIds is null when created empty.
 */
package com.jalromex.sleepstories.networking.restapi

data class CreatePlaylistRequest(
    val name: String,
    val storyIds: List<String>?
)
