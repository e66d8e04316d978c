/*
 * Turns home-screen content responses into TileGroup values by matching the ids or tile responses
 * they carry against stories and playlists that are already loaded. HomeTileMapper builds the home
 * and featured tiles, and these functions collect the tiles, choose a label, icon name and
 * TileGroupType, and return null when no tile could be built. The one exception is
 * getTileGroupFromPlaylistResponse, which always returns a group. Every function lives in the
 * companion object and keeps no state between calls, so they can be called in any order.
 */
package com.jalromex.sleepstories.domain

import com.jalromex.sleepstories.data.filters.FavoritesStorageDataSource
import com.jalromex.sleepstories.data.model.series.Series
import com.jalromex.sleepstories.data.model.story.Story
import com.jalromex.sleepstories.domain.playlists.Playlist
import com.jalromex.sleepstories.networking.restapi.PlaylistGroupResponse
import com.jalromex.sleepstories.networking.restapi.content.HomeTileGroupResponse
import com.jalromex.sleepstories.networking.restapi.content.HomeTileResponse
import com.jalromex.sleepstories.networking.restapi.content.QuickAccessFilter

class TileGroupMapper {
    companion object {
        /**
         * Each of these strings is compared with HomeTileGroupResponse.type to pick the
         * TileGroupType, and any other type value maps to DEFAULT.
         */
        private const val DEFAULT_GROUP_TYPE = "defaultHomeTileGroup"
        private const val SERIES_GROUP_TYPE = "seriesHomeTileGroup"
        private const val PLAYLIST_CAROUSEL_GROUP_TYPE = "playlistHomeTileGroup"

        /**
         * Wraps the single featured tile in a group labelled "Featured" with an empty icon name,
         * and returns null rather than an empty group when HomeTileMapper yields no tile.
         */
        fun getFeaturedTileGroup(
            featuredTileResponse: HomeTileResponse?,
            loadedStories: List<Story>,
            interactives: Interactives? = null,
            playlists: List<Playlist>? = null
        ): TileGroup? {
            val tiles = mutableListOf<TileData>()
            HomeTileMapper.getFeaturedHomeTile(
                featuredTileResponse,
                loadedStories,
                interactives,
                playlists
            )?.let {
                tiles.add(it)
                return TileGroup("Featured", "", tiles, TileGroupType.DEFAULT)
            }
            return null
        }

        fun getTileGroup(
            homeTileGroupResponse: HomeTileGroupResponse,
            loadedStories: List<Story>,
            allSeries: List<Series>?,
            favoritesStorageDataSource: FavoritesStorageDataSource,
            interactives: Interactives? = null,
            playlists: List<Playlist>? = null
        ): TileGroup? {
            // A playlist group shows only its first playlist tile, turned into a carousel tile
            if (homeTileGroupResponse.type == PLAYLIST_CAROUSEL_GROUP_TYPE &&
                homeTileGroupResponse.homeTiles?.firstOrNull { it.type == "playlistHomeTile" } != null
            ) {
                // The matching tile's type is rewritten in place on the response object, so
                // HomeTileMapper builds it as a carousel tile, and that response instance keeps
                // the new type afterwards. Tiles after the first playlist tile are ignored, and
                // the index passed is 0. A playlist group without any playlistHomeTile skips this
                // branch and is mapped below, where it ends up DEFAULT.
                val tiles = homeTileGroupResponse
                    .homeTiles?.firstOrNull { it.type == "playlistHomeTile" }
                    ?.let {
                        it.type = "playlistCarouselHomeTile"
                        listOf(
                            HomeTileMapper.getHomeTile(
                                it,
                                loadedStories,
                                favoritesStorageDataSource,
                                0,
                                allSeries,
                                interactives,
                                playlists
                            )!!
                        )
                    }!!

                return TileGroup(
                    homeTileGroupResponse.label,
                    homeTileGroupResponse.iconName,
                    tiles,
                    TileGroupType.PLAYLIST_CAROUSEL
                )
            }

            // Each response is mapped with its position in the original list, so the indices still
            // count responses that HomeTileMapper dropped. For example, tiles [a, b, c] with b
            // dropped give a at index 0 and c at index 2. A null homeTiles list and a list where
            // every tile is dropped both end in null.
            homeTileGroupResponse.homeTiles
                ?.let { responses ->
                    responses.mapIndexedNotNull { index, response ->
                        HomeTileMapper.getHomeTile(
                            response,
                            loadedStories,
                            favoritesStorageDataSource,
                            index,
                            allSeries,
                            interactives,
                            playlists
                        )
                    }
                }?.let { tileData ->
                    return if (tileData.isEmpty()) {
                        null
                    } else {
                        // The DEFAULT branch and the fallback build the same group, so only
                        // SERIES_GROUP_TYPE changes the result.
                        when (homeTileGroupResponse.type) {
                            DEFAULT_GROUP_TYPE -> TileGroup(
                                homeTileGroupResponse.label,
                                homeTileGroupResponse.iconName,
                                tileData,
                                TileGroupType.DEFAULT
                            )
                            SERIES_GROUP_TYPE -> TileGroup(
                                homeTileGroupResponse.label,
                                homeTileGroupResponse.iconName,
                                tileData,
                                TileGroupType.SERIES
                            )
                            else -> TileGroup(
                                homeTileGroupResponse.label,
                                homeTileGroupResponse.iconName,
                                tileData,
                                TileGroupType.DEFAULT
                            )
                        }
                    }
                }

            return null
        }

        /**
         * Builds tiles in storyIds order and skips ids that have no loaded story, and a repeated
         * id adds the same story twice. Null storyIds or no matches give null.
         */
        fun getTileGroupFromFilters(
            quickAccessFilter: QuickAccessFilter,
            loadedStories: List<Story>,
            tileGroupType: TileGroupType = TileGroupType.DEFAULT
        ): TileGroup? {
            val tiles = mutableListOf<TileData>()
            quickAccessFilter.storyIds?.forEach { id ->
                loadedStories.find { it.id == id }?.let {
                    tiles.add(StoryTileData(it, 5))
                }
            }
            return if (tiles.isEmpty()) {
                null
            } else {
                TileGroup(quickAccessFilter.name, "", tiles, tileGroupType)
            }
        }

        fun getTileGroupFromPlaylistResponse(
            playlistGroup: PlaylistGroupResponse,
            loadedPlaylists: List<Playlist>
        ): TileGroup {
            // Playlist ids that are not in loadedPlaylists are dropped, and the rest keep the
            // playlistIds order. Unlike the other functions, this one returns a group even when no
            // playlist matched.
            val playlisteData = playlistGroup.playlistIds.mapNotNull { playlistId ->
                loadedPlaylists.find { playlist ->
                    playlist.id == playlistId
                }
            }.map { playlist -> PlaylistTileData(playlist) }
            return TileGroup(playlistGroup.name, "", playlisteData)
        }

        /**
         * Story tiles always come before playlist tiles. For example, storyIds [s1, s9] and
         * playlistIds [p1], where s9 is not loaded, yield [story s1, playlist p1]. Null id lists
         * count as empty, and no matches at all give null.
         */
        fun getTileGroupFromQuickAccess(
            quickAccessFilter: QuickAccessFilter,
            loadedStories: List<Story>,
            loadedPlaylists: List<Playlist>,
            tileGroupType: TileGroupType = TileGroupType.DEFAULT
        ): TileGroup? {
            val tiles = mutableListOf<TileData>()
            quickAccessFilter.storyIds?.forEach { id ->
                loadedStories.find { it.id == id }?.let {
                    tiles.add(StoryTileData(it, 5))
                }
            }
            quickAccessFilter.playlistIds?.forEach { id ->
                loadedPlaylists.find { it.id == id }?.let {
                    tiles.add(PlaylistTileData(it))
                }
            }

            return if (tiles.isEmpty()) {
                null
            } else {
                TileGroup(quickAccessFilter.name, "", tiles, tileGroupType)
            }
        }
    }
}
