package com.jalromex.sleepstories.domain

import com.jalromex.sleepstories.data.model.story.Story

data class StoryRecommendation(
    var story: Story,
    override var startHour: Int,
    override var endHour: Int,
    override var type: String
) : Recommendation(startHour, endHour, type) {

    // Taken from the story given at construction time
    override val imageUrl: String? = story.tileUrl
    override val title = story.name

    // copy(story = ...) builds a new instance and recomputes both values, but assigning story in
    // place leaves them unchanged.
}
