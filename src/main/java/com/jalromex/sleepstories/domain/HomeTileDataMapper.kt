/*
 * Builds home tile data from a tile response by handing each group to TileGroupMapper, along with
 * the stories, series, favorites, interactives and playlists. An optional featured group goes
 * first, followed by the regular groups in response order.
 */
package com.jalromex.sleepstories.domain

import com.jalromex.sleepstories.data.filters.FavoritesStorageDataSource
import com.jalromex.sleepstories.data.model.series.Series
import com.jalromex.sleepstories.data.model.story.Story
import com.jalromex.sleepstories.domain.playlists.Playlist
import com.jalromex.sleepstories.networking.restapi.content.HomeTileDataResponse

class HomeTileDataMapper {
    companion object {
        fun getHomeTileData(
            tileResponse: HomeTileDataResponse?,
            allStories: List<Story>,
            allSeries: List<Series>?,
            favoritesStorageDataSource: FavoritesStorageDataSource,
            interactives: Interactives? = null,
            playlists: List<Playlist>? = null
        ): HomeTileData {
            // A null response yields an empty HomeTileData rather than null, so callers always get
            // a result.
            return if (tileResponse != null) HomeTileData(
                mutableListOf<TileGroup>().apply {
                    // A null flag counts as false, so the featured group is added only when
                    // explicitly enabled; a null mapping result is skipped.
                    if (tileResponse.showFeaturedHomeTile == true) {
                        TileGroupMapper.getFeaturedTileGroup(
                            tileResponse.featuredHomeTile,
                            allStories,
                            interactives,
                            playlists
                        )?.let {
                            add(it)
                        }
                    }
                    // Groups the mapper maps to null are dropped, and a missing group list adds
                    // nothing.
                    addAll(tileResponse.homeTileGroups?.mapNotNull {
                        TileGroupMapper.getTileGroup(
                            it,
                            allStories,
                            allSeries,
                            favoritesStorageDataSource,
                            interactives,
                            playlists
                        )
                    }.orEmpty())
                }
            ) else HomeTileData()
        }
    }
}
