/*
 * Converts network group responses into tile groups by resolving their listed ids against stories
 * and playlists that are already loaded. The playlist and quick-access conversions always return a
 * LegacyTileGroup, silently dropping ids that have no loaded match and keeping the response's id
 * order. The home conversion hands each tile to HomeTileMapper, then picks a TileGroup subclass
 * from the response's type string, or returns null.
 */
package com.jalromex.sleepstories.domain

import com.jalromex.sleepstories.data.filters.FavoritesStorageDataSource
import com.jalromex.sleepstories.data.model.story.Story
import com.jalromex.sleepstories.domain.TileGroup.Companion.CHARACTERS_GROUP_TYPE
import com.jalromex.sleepstories.domain.TileGroup.Companion.DEFAULT_GROUP_TYPE
import com.jalromex.sleepstories.domain.TileGroup.Companion.FEATURED_GROUP_TYPE
import com.jalromex.sleepstories.domain.TileGroup.Companion.PERSONAL_GROUP_TYPE
import com.jalromex.sleepstories.domain.TileGroup.Companion.TRENDING_GROUP_TYPE
import com.jalromex.sleepstories.domain.TileGroupType.CHARACTERS
import com.jalromex.sleepstories.domain.TileGroupType.DEFAULT
import com.jalromex.sleepstories.domain.TileGroupType.FEATURED
import com.jalromex.sleepstories.domain.TileGroupType.PERSONAL
import com.jalromex.sleepstories.domain.TileGroupType.TRENDING
import com.jalromex.sleepstories.domain.content.MoshiCollection
import com.jalromex.sleepstories.domain.playlists.Playlist
import com.jalromex.sleepstories.networking.restapi.PlaylistGroupResponse
import com.jalromex.sleepstories.networking.restapi.content.ClientHomeTileGroupDataV2Response
import com.jalromex.sleepstories.networking.restapi.content.QuickAccessFilter

fun PlaylistGroupResponse.toTileGroup(loadedPlaylists: List<Playlist>): LegacyTileGroup {
    // Order follows playlistIds, not loadedPlaylists: for ids [b, x, a] with only a and b loaded,
    // the result is [b, a]. A repeated id gives repeated tiles, and if several loaded playlists
    // share an id, the first one wins.
    val playlists = playlistIds.mapNotNull { playlistId -> loadedPlaylists.firstOrNull { playlist -> playlist.id == playlistId } }
    return LegacyTileGroup(
        name,
        playlists.map { playlist -> PlaylistTileData(playlist.id, playlist) }
    )
}

fun QuickAccessFilter.toTileGroup(loadedStories: List<Story>, loadedPlaylists: List<Playlist>): LegacyTileGroup {
    // Stories come first, then playlists, each in the order of its id list; a null id list adds
    // nothing.
    val data = mutableListOf<TileData>()

    storyIds?.let { stories ->
        val storiesTiles = stories.mapNotNull { storyId -> loadedStories.firstOrNull { story -> story.id == storyId } }
        data.addAll(storiesTiles.map { story -> StoryTileData(story.id, story, TileData.STORY) })
    }

    playlistIds?.let { playlistIds ->
        val playlists = playlistIds.mapNotNull { playlistId -> loadedPlaylists.firstOrNull { playlist -> playlist.id == playlistId } }
        data.addAll(playlists.map { playlist -> PlaylistTileData(playlist.id, playlist) })
    }

    return LegacyTileGroup(
        name,
        data
    )
}

fun ClientHomeTileGroupDataV2Response.toTileGroup(loadedStories: List<Story>,
                                                  favoritesStorageDataSource: FavoritesStorageDataSource,
                                                  interactives: Interactives? = null,
                                                  playlists: List<Playlist>,
                                                  recentlyPlayedStoryIds: List<String> = emptyList(),
                                                  collections: List<MoshiCollection> = emptyList(),
                                                  downloadedStories: List<Story> = emptyList()): TileGroup? {
    // Each tile gets its position in homeTiles; tiles the mapper cannot build come back null and
    // are filtered out afterwards, so the indices passed still match the original positions.
    val tiles = homeTiles?.mapIndexed { index, clientHomeTileDataV2Response ->
        HomeTileMapper.getHomeTile(
            clientHomeTileDataV2Response,
            loadedStories,
            favoritesStorageDataSource,
            index,
            interactives,
            playlists,
            recentlyPlayedStoryIds,
            collections,
            downloadedStories
        )
    }?.filterNotNull()

    tiles?.let {
        // A null homeTiles falls through to the elvis return below, and an empty result returns
        // here, so a group is built only when at least one tile survives.
        if (it.isEmpty()) return null

        // This checks the raw response tiles, so a downloaded tile that the mapper dropped still
        // sets the flag.
        val containsDownloadedTile = homeTiles?.any { tile -> tile.type == "downloadedHomeTile" }
            ?: false

        // An unknown type string gives null even when tiles were built. Only the personal and
        // default groups keep the response's artwork URLs, and the characters group drops the
        // label.
        return when (type) {
            PERSONAL_GROUP_TYPE -> PersonalTileGroup(label, moshlingLottieUrl, it, containsDownloadedTile, PERSONAL)
            CHARACTERS_GROUP_TYPE -> CharactersTileGroup(it, CHARACTERS)
            TRENDING_GROUP_TYPE -> TrendingTileGroup(label, it, TRENDING)
            FEATURED_GROUP_TYPE -> FeaturedTileGroup(label, it, FEATURED)
            DEFAULT_GROUP_TYPE -> DefaultTileGroup(label, backgroundImgUrl, moshlingImgUrl, it, DEFAULT)
            else -> null
        }
    } ?: return null
}
