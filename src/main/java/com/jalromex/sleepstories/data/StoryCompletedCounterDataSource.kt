/*
 * Keeps a running count of completed stories in SharedPreferences under one key, and reads 0 while
 * that key is absent.
 */
package com.jalromex.sleepstories.data

import android.content.SharedPreferences

class StoryCompletedCounterDataSource(
    val prefs: SharedPreferences
) {

    private val STORY_COMPLETED_COUNTER_REF = "story_completed_counter_ref"

    fun getCompletedStoriesCount(): Int =
         prefs.getInt(STORY_COMPLETED_COUNTER_REF, 0)

    /**
     * Reads the current value and writes value plus one with apply, which updates memory at once
     * and disk in the background; on a fresh store the first call saves 1.
     */
    fun incrementNumberOfCompletedStories() {
        val newVal = getCompletedStoriesCount().plus(1)
        with(prefs.edit()) {
           putInt(STORY_COMPLETED_COUNTER_REF, newVal)
            apply()
        }
    }

}
