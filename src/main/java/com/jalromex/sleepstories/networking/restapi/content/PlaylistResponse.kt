/*
 * Playlist payload for Moshi; id, name and label default to empty strings, and the tile URL and
 * description default to null.
 */
package com.jalromex.sleepstories.networking.restapi.content

import com.jalromex.sleepstories.data.model.story.Story
import com.squareup.moshi.Json

class PlaylistResponse {
    @Json(name = "id")
    var id: String = ""

    @Json(name = "name")
    var name: String = ""

    @Json(name = "miniHomeTileUrl")
    var miniHomeTileUrl: String? = null

    @Json(name = "label")
    var label: String = ""

    @Json(name = "storyIds")
    var storyIds: MutableList<String>? = ArrayList()

    /**
     * Full Story objects beside the id-only storyIds, which, unlike this list, is nullable.
     */
    @Json(name = "stories")
    var stories: MutableList<Story> = ArrayList()

    @Json(name = "description")
    var description: String? = null
}
