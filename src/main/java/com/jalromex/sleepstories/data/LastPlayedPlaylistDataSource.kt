/*
 * Keeps last played playlists per profile id, taking whole BasePlaylist objects but returning only
 * their ids.
 */
package com.jalromex.sleepstories.data

import com.jalromex.sleepstories.domain.playlists.BasePlaylist

interface LastPlayedPlaylistDataSource {
    fun clear()
    fun getLastPlayedPlaylistIds(profileId: String): List<String>
    fun saveLastPlayedPlaylist(profileId: String, playlist: BasePlaylist)
}
