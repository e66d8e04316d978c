package com.jalromex.sleepstories.data.content

import on.g

import com.jalromex.sleepstories.data.filters.ContentCache
import com.jalromex.sleepstories.data.filters.OnContentUpdatedListener
import com.jalromex.sleepstories.data.filters.OnFavoritesReloadedListener
import com.jalromex.sleepstories.data.model.search.SearchCollection
import com.jalromex.sleepstories.data.model.series.Series
import com.jalromex.sleepstories.data.model.story.Story
import com.jalromex.sleepstories.domain.content.MoshiCollection
import com.jalromex.sleepstories.domain.playlists.PlaylistRentalData
import com.jalromex.sleepstories.domain.tracks.TrackRentalPromoScreen
import com.jalromex.sleepstories.networking.restapi.content.CrossAppsPromotionContent
import com.jalromex.sleepstories.networking.restapi.content.DemoBannerResponse
import on.v_2

/**
 * Content reads backed by the content cache. Several exist twice, once returning v_2 and once as a
 * suspend function, e.g. getAllStories and getAllStoriesNew.
 */
interface ContentRepository : OnFavoritesReloadedListener {

    fun setOnContentUpdateListener(onContentUpdatedListener: OnContentUpdatedListener)

    fun removeOnContentUpdateListener(listener: OnContentUpdatedListener)

    fun getContentCache(): v_2<ContentCache>

    suspend fun getContentCacheSuspended(): Result<ContentCache>

    fun getAllStories(): v_2<List<Story>>

    suspend fun getAllStoriesNew(): List<Story>

    fun getStory(storyId: String): v_2<Story>

    fun getSearchCollections(): v_2<List<SearchCollection>>

    fun getSearchCollection(id: String): v_2<SearchCollection>

    /**
     * Result-returning calls report failure in the Result instead of throwing.
     */
    suspend fun getCollectionsSuspended(): Result<List<MoshiCollection>>

    suspend fun getCrossAppsPromotionContent(): Result<CrossAppsPromotionContent?>

    /**
     * Both the list and its entries may be null.
     */
    suspend fun getAllPlaylistRentalData(): List<PlaylistRentalData>

    suspend fun getTrackRentalPromoScreen(): TrackRentalPromoScreen?

    suspend fun getDemoBannerResponse(): DemoBannerResponse?

    suspend fun getSeries(): Result<List<Series>>
}
