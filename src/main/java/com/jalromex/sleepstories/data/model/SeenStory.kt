/*
 * Wraps a Story with mutable flags; id and isIntro are read once at construction.
 */
package com.jalromex.sleepstories.data.model

import com.jalromex.sleepstories.data.model.story.Story

class SeenStory(
    val story: Story
) {
    var id = story.id
    var isSeen = false
    var isIntro = story.isIntro
    var downloadedDate: String? = null
    var isNew = false
}
