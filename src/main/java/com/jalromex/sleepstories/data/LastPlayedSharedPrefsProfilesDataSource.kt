/*
 * Tracks, per profile, the twenty most recently played story ids as one JSON map from profile id
 * to id list in SharedPreferences, plus a play counter under a separate key. Recording a play
 * first bumps the counter. It then loads the whole map, moves the story to the front of that
 * profile's list and rewrites it with each list capped at twenty. Absent or unreadable JSON reads
 * back as an empty map.
 */
package com.jalromex.sleepstories.data

import android.content.SharedPreferences
import androidx.core.content.edit
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapter
import java.io.IOException

class LastPlayedSharedPrefsProfilesDataSource(
    val prefs: SharedPreferences
) : LastPlayedDataSourceProfiles {

    @OptIn(ExperimentalStdlibApi::class)
    private val jsonAdapter: JsonAdapter<Map<String, List<String>>> by lazy {
        Moshi.Builder().build().adapter<Map<String, List<String>>>()
    }

    /**
     * Rewrites the whole map without this profile; other profiles' histories and the counter stay
     * as they are.
     */
    override fun clear(profileId: String) {
        val lastPlayedStoryIds = loadLastPlayedStoryIds().toMutableMap()
        lastPlayedStoryIds.remove(profileId)
        saveLastPlayedStoryIds(lastPlayedStoryIds)
    }

    /**
     * Drops every profile's history and the play counter, in two separate edits.
     */
    override fun clearAll() {
        prefs.edit { remove(LAST_PLAYED_LIST_REF) }
        prefs.edit { remove(ALL_PLAYED_STORIES_COUNT_REF) }
    }

    /**
     * A missing key or JSON that fails to parse into a map of string lists yields an empty map
     * instead of an error.
     */
    private fun loadLastPlayedStoryIds(): Map<String, List<String>> {
        val lastPlayedStoriesList = prefs.getString(LAST_PLAYED_LIST_REF, "").orEmpty()
        return try {
            jsonAdapter.fromJson(lastPlayedStoriesList)
        } catch (error: IOException) {
            null
        } catch (error: JsonDataException) {
            null
        } ?: HashMap()
    }

    private fun saveLastPlayedStoryIds(storyIds: Map<String, List<String>>) {
        // Keep only the twenty most recent stories per profile
        val ids = storyIds.toMutableMap()
        for ((key, value) in ids) {
            if (value.size > 20) {
                ids[key] = value.take(20)
            }
        }
        val json = jsonAdapter.toJson(ids)
        prefs.edit { putString(LAST_PLAYED_LIST_REF, json) }
    }

    override fun getLastPlayedStories(profileId: String): List<String> =
        loadLastPlayedStoryIds()[profileId] ?: listOf()

    /**
     * Index 0 is the most recent story; an unknown profile or an out-of-range index returns null.
     */
    override fun getLastPlayedStoryId(profileId: String, index: Int): String? =
        loadLastPlayedStoryIds()[profileId]?.getOrNull(index)

    override fun getAllPlayedStoriesCount(): Int =
        prefs.getInt(ALL_PLAYED_STORIES_COUNT_REF, 0)

    override fun storyPlayed(profileId: String, storyId: String) {
        // The counter rises on every play, replays included, and is shared by all profiles.
        incrementNumberOfAllStoriesPlayed()

        val lastPlayedStoryIds = loadLastPlayedStoryIds().toMutableMap()
        val lastPlayedStoryIdList = lastPlayedStoryIds[profileId]

        val newLastPlayedListIds = lastPlayedStoryIdList?.toMutableList()

        // If newLastPlayedListIds is non-null, move the story to the front
        if(newLastPlayedListIds != null) {
            // Replaying a story already in a full list of twenty moves it to the front without
            // growing the list. A new id makes twenty-one, and the oldest is cut when saved.
            newLastPlayedListIds.remove(storyId)
            newLastPlayedListIds.add(0, storyId)
            lastPlayedStoryIds.put(profileId, newLastPlayedListIds)
        } else {
            lastPlayedStoryIds.put(profileId, mutableListOf(storyId))
        }
        saveLastPlayedStoryIds(lastPlayedStoryIds)
    }

    private fun incrementNumberOfAllStoriesPlayed() {
        val number = getAllPlayedStoriesCount()
        val updatedNumber = number + 1

        prefs.edit {
            putInt(ALL_PLAYED_STORIES_COUNT_REF, updatedNumber)
        }
    }

    companion object {
        const val LAST_PLAYED_LIST_REF = "last_played_list_profiles_ref"
        const val ALL_PLAYED_STORIES_COUNT_REF = "all_played_stories_count_profiles_ref"
        const val TAG = "LastPlayedPDataSource"
    }
}
