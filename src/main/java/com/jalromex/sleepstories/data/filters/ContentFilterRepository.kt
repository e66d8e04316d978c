/*
 * Builds a tile group for one quick-access filter by combining the content cache with the full
 * list of recommended playlists. The two sources are zipped, so the mapping runs only once both
 * have emitted. The filter is then looked up with the loaded playlists and converted to tiles
 * against the cache's loaded stories.
 */
package com.jalromex.sleepstories.data.filters

import android.annotation.SuppressLint
import com.jalromex.sleepstories.data.content.ContentRepository
import com.jalromex.sleepstories.data.model.story.StoryScreenType
import com.jalromex.sleepstories.domain.LegacyTileGroup
import com.jalromex.sleepstories.domain.toTileGroup
import io.reactivex.rxjava3.core.Single

class ContentFilterRepository(
    private val contentRepository: ContentRepository,
    private val recommendedPlaylistRepository: RecommendedPlaylistRepository
) {

    @SuppressLint("CheckResult")
    fun getTileGroups(storyScreenType: StoryScreenType, filterId: String): Single<LegacyTileGroup> {
        // If getQuickAccessFilter returns null, the !! throws inside map and the Single fails with
        // a NullPointerException instead of emitting. A failure in either zipped source also fails
        // the result.
        return contentRepository.getContentCache().zipWith(
            recommendedPlaylistRepository.getAllPlaylists()
        ) { contentCache, playlists -> Pair(contentCache, playlists) }.map { contentCacheAndRecommendations ->
            contentCacheAndRecommendations.first.getQuickAccessFilter(
                storyScreenType = storyScreenType,
                filterId = filterId,
                loadedPlaylists = contentCacheAndRecommendations.second
            )!!.toTileGroup(
                contentCacheAndRecommendations.first.loadedStories,
                contentCacheAndRecommendations.second
            )
        }
    }
}
