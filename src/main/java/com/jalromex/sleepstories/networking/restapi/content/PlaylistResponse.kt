package com.jalromex.sleepstories.networking.restapi.content

import com.jalromex.sleepstories.data.model.story.Story
import json.JsonNameAnnotation

class PlaylistResponse {
    @JsonNameAnnotation(name = "id")
    var id: String = ""

    @JsonNameAnnotation(name = "name")
    var name: String = ""

    @JsonNameAnnotation(name = "miniHomeTileUrl")
    var miniHomeTileUrl: String? = null

    @JsonNameAnnotation(name = "label")
    var label: String = ""

    /**
     * Starts as an empty list but is nullable, so it may still be null; stories cannot be.
     */
    @JsonNameAnnotation(name = "storyIds")
    var storyIds: MutableList<String>? = ArrayList()

    /**
     * Nothing here keeps stories consistent with storyIds.
     */
    @JsonNameAnnotation(name = "stories")
    var stories: MutableList<Story> = ArrayList()

    @JsonNameAnnotation(name = "description")
    var description: String? = null
}
