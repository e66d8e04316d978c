/*
 * Abstract search data contract built on CachingRepository, which it hands its caching data source
 * and handler. The query methods return a Single that wraps a Resource, so each call gives one
 * result for the caller to subscribe to. loadFilters returns nothing. OnSearchReloadedListener
 * instances are registered and removed through the add and remove pair.
 */
package com.jalromex.sleepstories.data.search

import android.os.Handler
import com.jalromex.sleepstories.data.filters.CachingDataSource
import com.jalromex.sleepstories.data.filters.CachingRepository
import com.jalromex.sleepstories.data.model.search.Search
import com.jalromex.sleepstories.data.model.search.SearchAnalyticsParams
import com.jalromex.sleepstories.data.model.search.SearchFilters
import com.jalromex.sleepstories.data.model.search.SearchForTracks
import io.reactivex.rxjava3.core.Single
import ui.components.Resource

/**
 * The same handler goes to CachingRepository and is its handler property, so both always use one
 * handler.
 */
abstract class SearchRepository(
    cachingDataSource: CachingDataSource,
    override val handler: Handler
) : CachingRepository(cachingDataSource, handler) {

    abstract fun getSearchFilters(): Single<Resource<SearchFilters>>

    /**
     * filterId may be null, but searchQuery is always required.
     */
    abstract fun getSearch(
        searchQuery: String,
        filterId: String?
    ): Single<Resource<Search>>

    /**
     * Search variant whose result is SearchForTracks and which takes no filter argument.
     */
    abstract fun getSearchForCustomPlaylists(
        searchQuery: String
    ): Single<Resource<SearchForTracks>>

    abstract fun getCollectionOrderIds(): Single<Resource<List<String>>>

    abstract fun sendSearchAnalytics(
        params: SearchAnalyticsParams
    ): Single<Resource<Unit>>

    abstract fun addOnFavoritesUpdatedListener(listener: OnSearchReloadedListener)

    abstract fun removeOnFavoritesUpdateListener(listener: OnSearchReloadedListener)

    abstract fun loadFilters()
}
