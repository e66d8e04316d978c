/*
 * Turns stored custom playlist responses into CustomPlaylist objects whose stories are resolved
 * against a fixed list of loaded stories. Nothing is kept between reads. Each access to
 * customPlaylistsPlaylistsFull re-reads storage and rebuilds every playlist, so getPlaylist always
 * sees the current stored state.
 */
package com.jalromex.sleepstories.data.filters

import com.jalromex.sleepstories.data.model.story.Story
import com.jalromex.sleepstories.domain.playlists.CustomPlaylist
import com.jalromex.sleepstories.networking.restapi.CustomPlaylistResponse

class CustomPlaylistCache(
    private var customPlaylistsStorageDataSource: CustomPlaylistsStorageDataSource,
    val loadedStories: List<Story>
) {

    private fun convertFromPlaylistResponseToCustomPlaylist(playlistResponse: CustomPlaylistResponse): CustomPlaylist {
        val playlistStories = mutableListOf<Story>()
        // The story order from the response is kept. An id that matches no loaded story, or more
        // than one, is dropped because singleOrNull returns null. For example, ids [a, x, b] with
        // only a and b loaded give [a, b].
        playlistResponse.storyIds.forEach { storyId ->
            loadedStories.singleOrNull { it.id == storyId }?.let { playlistStories.add(it) }
        }
        return CustomPlaylist(
            id = playlistResponse.id,
            name = playlistResponse.name,
            stories = playlistStories
        )
    }

    private fun getCustomPlaylists(): List<CustomPlaylist> {
        // A missing stored response is treated as no playlists rather than an error.
        val circacadianRepository =
            customPlaylistsStorageDataSource.getCustomPlaylistsResponse()?.playlists ?: emptyList()
        return circacadianRepository.map {
            convertFromPlaylistResponseToCustomPlaylist(
                it
            )
        }
    }

    val customPlaylistsPlaylistsFull: List<CustomPlaylist> get() = getCustomPlaylists()

    fun getPlaylist(playlistId: String): CustomPlaylist? {
        // Returns null when no playlist has this id; with duplicate ids the first stored one wins.
        return customPlaylistsPlaylistsFull.firstOrNull { it.id == playlistId }
    }
}
