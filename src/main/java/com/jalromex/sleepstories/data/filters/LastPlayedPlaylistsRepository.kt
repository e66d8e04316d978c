/*
 * Turns the current profile's last played playlist ids into Playlist objects by looking each id up
 * in the full list from RecommendedPlaylistRepository. The profile and its ids are read
 * synchronously when the method is called, while the lookup runs only when the returned Single
 * emits.
 */
package com.jalromex.sleepstories.data.filters

import com.jalromex.sleepstories.data.LastPlayedPlaylistDataSource
import com.jalromex.sleepstories.data.profiles.CurrentProfileIdInMemoryDataSource
import com.jalromex.sleepstories.domain.playlists.Playlist
import io.reactivex.rxjava3.core.Single

class LastPlayedPlaylistsRepository(
    private val lastPlayedPlaylistDataSource: LastPlayedPlaylistDataSource,
    private val recommendedPlaylistRepository: RecommendedPlaylistRepository,
    private val currentProfileDataSource: CurrentProfileIdInMemoryDataSource
) {
    fun getLastPlayedPlaylists(): Single<List<Playlist>> {
        val currentProfileId = currentProfileDataSource.getCurrentProfileId()
        // With no current profile the id list is empty, so the Single emits an empty list even
        // though all playlists are still loaded.
        val lastPlayedPlaylistIds = currentProfileId?.let {
            lastPlayedPlaylistDataSource.getLastPlayedPlaylistIds(it)
        }.orEmpty()

        // Keeps the order of the last played ids, skipping ids without a matching playlist
        return recommendedPlaylistRepository.getAllPlaylists().map { playlists ->
            lastPlayedPlaylistIds.mapNotNull { id ->
                playlists.find { it.id == id }
            }
        }
    }

    fun clear() {
        lastPlayedPlaylistDataSource.clear()
    }


    companion object {
        const val TAG = "LastPlayedPlaylistsRepo"
    }
}
