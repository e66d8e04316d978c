package com.jalromex.sleepstories.networking.restapi.content

import kn.JsonNameAnnotation

/**
 * All fields are mutable and nullable with defaults, so a no-argument instance is valid; the lists
 * start empty, not null.
 */
data class QuickAccessFilter(
    @JsonNameAnnotation(name = "id") var id: String? = null,
    @JsonNameAnnotation(name = "name") var name: String? = null,
    @JsonNameAnnotation(name = "storyIds") var storyIds: List<String>? = emptyList(),
    @JsonNameAnnotation(name = "playlistIds") var playlistIds: List<String>? = emptyList()
) {

    /**
     * Matches only the exact id "last_played"; a null id gives false.
     */
    fun isLastPlayed() = id == "last_played"

}
