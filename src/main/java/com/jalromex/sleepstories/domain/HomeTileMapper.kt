/*
 * Maps one home-tile response to displayable tile data by switching on its type string and
 * resolving the referenced content against lists the caller has already loaded. Story, activity,
 * playlist and collection tiles look up an id carried in the response. Favorites, recently played
 * and downloads tiles instead take the entry at the caller-supplied index. Every path yields null
 * when the response, its id, the indexed entry or the matching item is missing, so callers can
 * drop tiles that cannot be shown.
 */
package com.jalromex.sleepstories.domain

import com.jalromex.sleepstories.data.filters.FavoritesStorageDataSource
import com.jalromex.sleepstories.data.model.story.Story
import com.jalromex.sleepstories.domain.content.MoshiCollection
import com.jalromex.sleepstories.domain.playlists.Playlist
import com.jalromex.sleepstories.networking.restapi.content.ClientHomeTileDataV2Response

class HomeTileMapper {

    companion object {
        private const val COLLECTION_HOME_TILE_TYPE = "collectionHomeTile"
        private const val FAVORITE_HOME_TILE_TYPE = "favoriteHomeTile"
        private const val STORY_HOME_TILE_TYPE = "storyHomeTile"
        private const val INTERACTIVE_HOME_TILE_TYPE = "activityHomeTile"
        private const val PLAYLIST_HOME_TILE_TYPE = "playlistHomeTile"
        private const val RECENTLY_PLAYED_HOME_TILE_TYPE = "lastPlayedHomeTile"
        const val DOWNLOADS_HOME_TILE_TYPE = "downloadedHomeTile"

        /**
         * Looks up the response's activity id among the supplied interactives; the first match
         * wins if ids repeat, and a missing id or no match gives null.
         */
        private fun getInteractiveTile(homeTileResponse: ClientHomeTileDataV2Response?, interactives: List<Interactive>): InteractiveTileData? {
            val activityId = homeTileResponse?.activityId
            return if (activityId != null) {
                val interactive = interactives.firstOrNull { it.activityId == activityId }
                if (interactive != null) {
                    InteractiveTileData(
                        activityId,
                        interactive = interactive
                    )
                } else null
            } else null
        }

        private fun getStoryHomeTile(homeTileResponse: ClientHomeTileDataV2Response?, loadedStories: List<Story>): StoryTileData? {
            val storyId = homeTileResponse?.storyId
            return if (storyId != null) {
                val story = loadedStories.firstOrNull { it.id == storyId }
                if (story != null)
                    StoryTileData(
                        storyId,
                        story
                    )
                else null
            } else null
        }

        /**
         * Uses index as a position in the stored favorites' story ids, not an id from the
         * response: with ids [a, b], index 1 resolves story b, while index 2 or a null data source
         * gives null.
         */
        private fun getFavoriteTile(index: Int, favoritesStorageDataSource: FavoritesStorageDataSource?,
                                    allStories: List<Story>): StoryTileData? {
            val storyId = favoritesStorageDataSource?.getFavoritesResponse()?.storyIds?.getOrNull(index)
            return if (storyId != null) {
                val story = allStories.firstOrNull { it.id == storyId }
                if (story != null)
                    StoryTileData(
                        storyId,
                        story
                    )
                else null
            } else null
        }

        private fun getRecentlyPlayedTile(
            index: Int,
            allStories: List<Story>,
            recentlyPlayedStoryIds: List<String>
        ): TileData? {
            // getOrNull turns an out-of-range index into null instead of throwing, e.g. index 3
            // with two recent ids.
            val storyId = recentlyPlayedStoryIds.getOrNull(index)
            return if (storyId != null) {
                val story = allStories.firstOrNull { it.id == storyId }
                if (story != null)
                    StoryTileData(
                        storyId,
                        story
                    )
                else null
            } else null
        }

        /**
         * Downloads already hold Story objects, so the indexed entry is wrapped with its own id
         * and no lookup is needed.
         */
        private fun getDownloadsHomeTile(index: Int, downloadedStories: List<Story>): TileData? {
            return downloadedStories.getOrNull(index)?.let { StoryTileData(it.id, it) }
        }

        /**
         * The first let stops on a null id; a null playlist list or no matching id also ends in
         * null.
         */
        private fun getPlaylistHomeTile(playlistId: String?, playlists: List<Playlist>? = null): PlaylistTileData? {
            return playlistId?.let {
                playlists?.firstOrNull { playlist -> playlist.id == playlistId }
            }?.let {
                PlaylistTileData(playlistId, playlist = it)
            }
        }

        private fun getCollectionHomeTile(collections: List<MoshiCollection>, homeTileResponse: ClientHomeTileDataV2Response?): CollectionTileData? {
            return homeTileResponse?.collectionId?.let { id ->
                collections.firstOrNull { collection -> collection.id == id }?.let {
                    CollectionTileData(id, it)
                }
            }
        }

        /**
         * The optional arguments matter only for the tile type that reads them, so a story tile
         * needs just the response and allStories.
         */
        fun getHomeTile(
            homeTileResponse: ClientHomeTileDataV2Response?,
            allStories: List<Story>,
            favoritesStorageDataSource: FavoritesStorageDataSource? = null,
            index: Int = 0,
            interactives: Interactives? = null,
            playlists: List<Playlist>? = null,
            recentlyPlayedStoryIds: List<String> = listOf(),
            collections: List<MoshiCollection> = listOf(),
            downloadedStories: List<Story> = listOf()
        ): TileData? {

            // A null response makes the subject null, which matches no constant, so it falls to
            // else like any unknown type string.
            return when (homeTileResponse?.type) {
                INTERACTIVE_HOME_TILE_TYPE -> getInteractiveTile(homeTileResponse, interactives?.interactiveActivities ?: listOf())
                STORY_HOME_TILE_TYPE -> getStoryHomeTile(homeTileResponse, allStories)
                FAVORITE_HOME_TILE_TYPE -> getFavoriteTile(index, favoritesStorageDataSource, allStories)
                // homeTileResponse is known non-null here because its type matched a constant, so
                // playlistId needs no safe call.
                PLAYLIST_HOME_TILE_TYPE -> getPlaylistHomeTile(homeTileResponse.playlistId, playlists)
                DOWNLOADS_HOME_TILE_TYPE -> getDownloadsHomeTile(index, downloadedStories)
                RECENTLY_PLAYED_HOME_TILE_TYPE -> getRecentlyPlayedTile(index, allStories, recentlyPlayedStoryIds)
                COLLECTION_HOME_TILE_TYPE -> getCollectionHomeTile(collections, homeTileResponse)
                else -> null
            }
        }
    }

}
