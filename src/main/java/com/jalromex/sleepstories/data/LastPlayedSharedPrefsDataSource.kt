/*
 * Keeps a newest-first list of story ids as JSON in SharedPreferences, capped at 20, plus a
 * separate int counter of all plays. storyPlayed bumps the counter, then rewrites the list with
 * the id moved to the front. Each read parses the stored JSON again and falls back to an empty
 * list on missing or unreadable data. The counter is saved with apply and the list with commit.
 */
package com.jalromex.sleepstories.data

import android.content.SharedPreferences
import analytics.TransformHelper
import app.ui.mapping.SharedPrefsHelper
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.io.IOException
import java.lang.reflect.Type

/**
 * Stores the last N played StoryIds in a shared prefs list (JSON)
 */
class LastPlayedSharedPrefsDataSource(val prefs: SharedPreferences) :
    LastPlayedDataSource {

    /**
     * Grows on every play, including replays of the same id. Example: playing A, B, A gives count
     * 3 and list [A, B].
     */
    private fun incrementNumberOfAllStoriesPlayed() {
        val number = getAllPlayedStoriesCount().plus(1)
        with(prefs.edit()) {
            putInt(ALL_PLAYED_STORIES_COUNT_REF, number)
            apply()
        }
    }

    override fun clear() {
        // After removal, getAllPlayedStoriesCount reads the default 0 and the list reads as empty.
        SharedPrefsHelper.remove(prefs, LAST_PLAYED_LIST_REF)
        SharedPrefsHelper.remove(prefs, ALL_PLAYED_STORIES_COUNT_REF)
    }

    private val moshi: Moshi by lazy {
        Moshi.Builder()
            .let { TransformHelper.combine(it, it) }
    }

    private val stringArrayType: Type =
        Types.newParameterizedType(MutableList::class.java, String::class.java)

    private val jsonAdapter: JsonAdapter<List<String>> by lazy {
        moshi.adapter(stringArrayType)
    }

    private fun loadLastPlayedStoryIds(): List<String> {
        // A missing key yields "[]", which parses to an empty list.
        val json = prefs.getString(LAST_PLAYED_LIST_REF, "[]") ?: "[]"
        // Parse failures (IOException, JsonDataException) and a null parse result all become an
        // empty mutable list.
        return try {
            jsonAdapter.fromJson(json)
        } catch (e: IOException) {
            null
        } catch (e: JsonDataException) {
            null
        } ?: mutableListOf()
    }

    private fun saveLastPlayedStoryIds(ids: MutableList<String>) {
        // Keeps the first 20 entries, which are the newest. Example: 21 ids drop the oldest one at
        // the end.
        val trimmed = ids.take(20)
        val json = jsonAdapter.toJson(trimmed)
        with(prefs.edit()) {
            putString(LAST_PLAYED_LIST_REF, json)
            // commit writes synchronously, so the next load in storyPlayed or any reader sees the
            // new list.
            commit()
        }
    }

    companion object {
        const val TAG = "LastPlayedDataSource"
        const val LAST_PLAYED_LIST_REF = "last_played_list_ref"
        const val ALL_PLAYED_STORIES_COUNT_REF = "all_played_stories_count_ref"
    }

    override fun getAllPlayedStoriesCount(): Int {
        return prefs.getInt(ALL_PLAYED_STORIES_COUNT_REF, 0)
    }

    override fun getLastPlayedStories(): List<String> {
        return loadLastPlayedStoryIds()
    }

    override fun getLastPlayedStoryId(index: Int): String? {
        val lastPlayed = loadLastPlayedStoryIds()
        // Example: with 3 entries, index 3 or more returns null instead of throwing.
        if (lastPlayed.isEmpty() || index > lastPlayed.size -1) {
            return null
        }
        return lastPlayed[index]
    }

    override fun storyPlayed(id: String) {
        incrementNumberOfAllStoriesPlayed()
        // Copies into an ArrayList so it can be edited. remove drops the first match, so a
        // replayed id moves to the front without a duplicate. Example: [B, A, C] followed by
        // playing A gives [A, B, C].
        val existing: MutableList<String> = ArrayList(loadLastPlayedStoryIds())
        existing.remove(id)
        existing.add(0, id)
        saveLastPlayedStoryIds(existing)
    }
}
