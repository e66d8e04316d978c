/*
 * Keeps, per profile, an ordered list of recently played playlist ids in SharedPreferences, stored
 * as one JSON map from profile id to id list. Every read and write loads and rewrites that whole
 * string. Saving a play moves the playlist id to the front of its profile's list, then each list
 * is trimmed to five before writing. Absent or unreadable data is treated as an empty map.
 */
package com.jalromex.sleepstories.data

import android.content.SharedPreferences
import androidx.core.content.edit
import com.jalromex.sleepstories.domain.playlists.BasePlaylist
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapter
import java.io.IOException

class LastPlayedSharedPrefsPlaylistsDataSource(
    val prefs: SharedPreferences
) : LastPlayedPlaylistDataSource {

    private val moshi: Moshi by lazy { Moshi.Builder().build() }

    @OptIn(ExperimentalStdlibApi::class)
    private val jsonAdapter: JsonAdapter<Map<String, List<String>>> by lazy {
        Moshi.Builder().build().adapter<Map<String, List<String>>>()
    }

    /**
     * Removes the stored map for all profiles at once, not only one.
     */
    override fun clear() {
        prefs.edit { remove(LAST_PLAYED_PLAYLIST_LIST_REF) }
    }

    /**
     * Returns an empty map when the key is absent or its content fails to parse as a map of string
     * lists, so callers never see null or a parse error.
     */
    private fun loadLastPlayedPlaylistIds(): Map<String, List<String>> {
        val lastPlayedPlaylistsList = prefs.getString(LAST_PLAYED_PLAYLIST_LIST_REF, "").orEmpty()
        return try {
            jsonAdapter.fromJson(lastPlayedPlaylistsList)
        } catch (error: IOException) {
            null
        } catch (error: JsonDataException) {
            null
        } ?: HashMap()
    }

    /**
     * Trimming here caps every write; take keeps the front, which holds the newest ids, so seven
     * ids become the first five.
     */
    private fun saveLastPlayedPlaylistIds(playlistIds: Map<String, List<String>>) {
        // Keep only the five most recent playlists per profile
        val ids = playlistIds.toMutableMap()
        for ((key, value) in ids) {
            if (value.size > 5) {
                ids[key] = value.take(5)
            }
        }

        val json = jsonAdapter.toJson(ids)
        prefs.edit { putString(LAST_PLAYED_PLAYLIST_LIST_REF, json) }
    }

    override fun getLastPlayedPlaylistIds(profileId: String): List<String> =
        loadLastPlayedPlaylistIds()[profileId] ?: listOf()

    override fun saveLastPlayedPlaylist(profileId: String, playlist: BasePlaylist) {
        val lastPlayedPlaylistsListIds = loadLastPlayedPlaylistIds().toMutableMap()
        val lastPlayedPlaylistIds = lastPlayedPlaylistsListIds[profileId]

        val newLastPlayedListIds = lastPlayedPlaylistIds?.toMutableList()

        // If newLastPlayedListIds is non-null, move the playlist to the front
        if(newLastPlayedListIds != null) {
            // Removing first keeps each id once: playing c with [a, b, c] gives [c, a, b], and
            // playing d gives [d, a, b, c].
            newLastPlayedListIds.remove(playlist.id)
            newLastPlayedListIds.add(0, playlist.id)
            lastPlayedPlaylistsListIds.put(profileId, newLastPlayedListIds)
        } else {
            lastPlayedPlaylistsListIds.put(profileId, mutableListOf(playlist.id))
        }
        saveLastPlayedPlaylistIds(lastPlayedPlaylistsListIds)
    }

    companion object {
        const val LAST_PLAYED_PLAYLIST_LIST_REF = "last_played_playlists_list_ref"
        const val TAG = "LastPlayedPlaylistsDS"
    }
}
