/*
 * The last-played contract keyed by profile id; getAllPlayedStoriesCount takes no profile id, and
 * getLastPlayedStories may return null.
 */
package com.jalromex.sleepstories.data

interface LastPlayedDataSourceProfiles {
    fun clear(profileId: String)
    fun clearAll()
    fun storyPlayed(profileId: String, storyId: String)
    fun getLastPlayedStoryId(profileId: String, index: Int): String?
    fun getLastPlayedStories(profileId: String): List<String>?
    fun getAllPlayedStoriesCount(): Int
}
