/*
 * Declares the content read API: listener registration plus lookups of the cache, stories, search
 * collections, collections, series, promotion and rental data. Single-returning methods report
 * failure through the Single, and some suspend methods wrap their results in Result.
 */
package com.jalromex.sleepstories.data.content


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
import io.reactivex.rxjava3.core.Single

/**
 * Content reads backed by the content cache. Several exist twice, once returning Single and once as a
 * suspend function, e.g. getAllStories and getAllStoriesNew.
 */
interface ContentRepository : OnFavoritesReloadedListener {

    fun setOnContentUpdateListener(onContentUpdatedListener: OnContentUpdatedListener)

    fun removeOnContentUpdateListener(listener: OnContentUpdatedListener)

    fun getContentCache(): Single<ContentCache>

    /**
     * Result carries either the cache or the failure, so callers do not need to catch exceptions.
     */
    suspend fun getContentCacheSuspended(): Result<ContentCache>

    fun getAllStories(): Single<List<Story>>

    /**
     * Returns the list directly rather than a Result.
     */
    suspend fun getAllStoriesNew(): List<Story>

    fun getStory(storyId: String): Single<Story>

    fun getSearchCollections(): Single<List<SearchCollection>>

    fun getSearchCollection(id: String): Single<SearchCollection>

    suspend fun getCollectionsSuspended(): Result<List<MoshiCollection>>

    /**
     * Result can succeed with a null value, so success does not guarantee that promotion content
     * exists.
     */
    suspend fun getCrossAppsPromotionContent(): Result<CrossAppsPromotionContent?>

    suspend fun getAllPlaylistRentalData(): List<PlaylistRentalData>

    /**
     * Nullable with no Result wrapper, like getDemoBannerResponse below.
     */
    suspend fun getTrackRentalPromoScreen(): TrackRentalPromoScreen?

    suspend fun getDemoBannerResponse(): DemoBannerResponse?

    suspend fun getSeries(): Result<List<Series>>
}
