/*
 * Builds Playlist objects from the stored recommended-playlists response, fills in their stories
 * from loadedStories, and groups them into TileGroups through TileGroupMapper. Nothing is kept
 * between calls: each public method reads the data source again and rebuilds every playlist.
 */
package com.jalromex.sleepstories.data.filters

import com.jalromex.sleepstories.data.model.playlist.Playlist
import com.jalromex.sleepstories.data.model.story.Story
import com.jalromex.sleepstories.domain.TileGroup
import com.jalromex.sleepstories.domain.TileGroupMapper
import com.jalromex.sleepstories.networking.restapi.RecommendedPlaylistResponse
import com.jalromex.sleepstories.networking.restapi.RecommendedPlaylistsResponse

class RecommendedPlaylistCache(
    var recommendedPlaylistsStorageDataSource: RecommendedPlaylistsStorageDataSource,
    val loadedStories: List<Story>
) {

    private fun convertFromPlaylistResponseToPlaylist(
        response: RecommendedPlaylistResponse
    ): Playlist {
        // A missing name or label becomes an empty string, while description and image URL pass
        // through unchanged.
        return Playlist(
            id = response.id,
            title = response.name ?: "",
            description = response.description,
            imageUrl = response.miniHomeTileUrl,
            storyIds = response.storyIds,
            label = response.label ?: ""
        )
    }

    private fun getRecommendedPlaylists(): List<Playlist> {
        // returns list of Playlists without their stories populated
        val response: RecommendedPlaylistsResponse =
            recommendedPlaylistsStorageDataSource.getRecommendedPlaylistsResponse() ?: return emptyList()
        return response.playlists.map { convertFromPlaylistResponseToPlaylist(it) }
    }

    fun getGroupedPlaylistTiles(): List<TileGroup> {
        val tileGroupList = emptyList<TileGroup>().toMutableList()
        val allPlaylists = getRecommendedPlaylistsFull()
        // The response is read a second time here, and if it is null no groups are returned.
        recommendedPlaylistsStorageDataSource.getRecommendedPlaylistsResponse()?.let { response ->
            response.playlistGroups.forEach {
                val group = TileGroupMapper.getTileGroupFromPlaylistResponse(
                    response = it,
                    allPlaylists = allPlaylists
                )
                // Groups the mapper returns as null are skipped, so the result can be shorter than
                // playlistGroups.
                if (group != null) tileGroupList.add(group)
            }
        }
        return tileGroupList
    }

    fun getPlaylist(playlistId: String): Playlist? {
        // Returns the first match, so a duplicate id resolves to the earlier playlist, and null
        // when none match.
        return getRecommendedPlaylistsFull().firstOrNull { it.id == playlistId }
    }

    fun getRecommendedPlaylistsFull(): List<Playlist> {
        return getRecommendedPlaylists().map {
            // apply returns the same Playlist, so stories are set on each instance in place.
            it.apply { setStoriesByMatchingIds(loadedStories) }
        }
    }
}
