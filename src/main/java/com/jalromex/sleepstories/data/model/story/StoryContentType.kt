/*
 * Lists the story content categories, each paired with its lowercase string form; UNKNOWN carries
 * the string "unknown".
 */
package com.jalromex.sleepstories.data.model.story

enum class StoryContentType(val type: String) {
    BREATHE("breathe"),
    SOUND("sound"),
    MUSIC("music"),
    MEDITATIONS("meditations"),
    MOMENT("moment"),
    STORIES("stories"),
    LULLABY("lullaby"),
    MINDFULNESS("mindfulness"),
    DAILY_DIARY("daily_diary"),
    SERIES("series"),
    UNKNOWN("unknown")
}
