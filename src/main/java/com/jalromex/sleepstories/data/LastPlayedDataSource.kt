/*
 * Records played story ids in a single history without profiles, read back by position or as a
 * list, plus a total play count.
 */
package com.jalromex.sleepstories.data

interface LastPlayedDataSource {
    fun clear()
    fun storyPlayed(id: String)
    fun getLastPlayedStoryId(index: Int): String?
    fun getLastPlayedStories(): List<String>
    fun getAllPlayedStoriesCount(): Int
}
