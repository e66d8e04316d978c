package com.jalromex.sleepstories.data.story

import com.jalromex.sleepstories.data.model.story.Story

object StoriesUtils {
    /**
     * Reorder the stories in this List<Story> when it holds more than one story:
     * unseen intros are moved to the front, seen intros are moved to the end.
     */
    fun List<Story>.reorderIntroStories(): List<Story> {
        return this.toMutableList().apply {
            // Filtering first takes a snapshot of the intros, so removing and re-adding them does
            // not disturb the pass. A single-story list is left unchanged. Unseen intros end up at
            // the front in reverse order.
            this.filter { story -> story.isIntro && this.size > 1 }
                .map { introStory ->
                    remove(introStory)
                    if (introStory.isSeen) {
                        add(introStory)
                    } else {
                        add(0, introStory)
                    }
                }
        }
    }
}
