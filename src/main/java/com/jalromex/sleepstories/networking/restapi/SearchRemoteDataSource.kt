/*
 * Binds SearchDataSource to the Retrofit SearchApi given in the constructor; each method passes
 * its arguments straight through, so the returned Single stays cold and sends the HTTP request
 * only when subscribed.
 */
package com.jalromex.sleepstories.networking.restapi

import com.jalromex.sleepstories.data.account.NetworkResponse
import com.jalromex.sleepstories.data.model.search.SearchAnalyticsParams
import com.jalromex.sleepstories.domain.search.SearchFiltersResponse
import com.jalromex.sleepstories.domain.search.SearchResponse
import io.reactivex.rxjava3.core.Single
import retrofit2.Response

/**
 * Forwards each call unchanged to searchApi, with no caching, retry or error mapping, so callers
 * receive the API's own Single.
 */
class SearchRemoteDataSource(
    private val searchApi: SearchApi
) : SearchDataSource {

    /**
     * A null filterId is passed on as is, which makes Retrofit drop the filter parameter.
     */
    override fun getSearch(searchQuery: String, filterId: String?): Single<Response<SearchResponse>> {
        return searchApi.getSearch(searchQuery, filterId)
    }

    /**
     * Takes the same arguments as getSearch but targets the custom-playlist search path.
     */
    override fun getSearchForCustomPlaylists(searchQuery: String, filterId: String?): Single<Response<SearchResponse>> {
        return searchApi.getSearchForCustomPlaylists(searchQuery, filterId)
    }

    override fun getSearchFilters(): Single<Response<SearchFiltersResponse>> {
        return searchApi.getSearchFilters()
    }

    /**
     * The response is not wrapped in Response, so an HTTP error status reaches the subscriber as
     * an error rather than as a value.
     */
    override fun sendSearchAnalytics(params: SearchAnalyticsParams): Single<NetworkResponse> {
        return searchApi.sendSearchAnalytics(params)
    }
}
