/*
 * Moshi-mapped filter holding an id, a name and lists of story and playlist ids; every field is
 * mutable and nullable.
 */
package com.jalromex.sleepstories.networking.restapi.content

import com.squareup.moshi.Json

data class QuickAccessFilter(
    @Json(name = "id") var id: String? = null,
    @Json(name = "name") var name: String? = null,
    @Json(name = "storyIds") var storyIds: List<String>? = emptyList(),
    @Json(name = "playlistIds") var playlistIds: List<String>? = emptyList()
) {

    /**
     * Matches only the exact id last_played; a null id yields false.
     */
    fun isLastPlayed() = id == "last_played"

}
