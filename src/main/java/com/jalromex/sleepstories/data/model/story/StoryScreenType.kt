/*
 * Names the relax and sleep story screens and maps each one to its lowercase filter id string.
 */
package com.jalromex.sleepstories.data.model.story

import java.io.Serializable

enum class StoryScreenType : Serializable {
    RELAX,
    SLEEP
}

fun StoryScreenType.toFilterId(): String =
    when (this) {
        StoryScreenType.RELAX -> "relax"
        StoryScreenType.SLEEP -> "sleep"
    }
