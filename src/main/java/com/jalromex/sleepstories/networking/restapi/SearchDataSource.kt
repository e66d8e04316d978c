/*
 * Interface over the search endpoints that matches SearchApi's methods, so callers depend on it
 * rather than on the Retrofit service itself.
 */
package com.jalromex.sleepstories.networking.restapi

import com.jalromex.sleepstories.data.account.NetworkResponse
import com.jalromex.sleepstories.data.model.search.SearchAnalyticsParams
import com.jalromex.sleepstories.domain.search.SearchFiltersResponse
import com.jalromex.sleepstories.domain.search.SearchResponse
import io.reactivex.rxjava3.core.Single
import retrofit2.Response

interface SearchDataSource {
    /**
     * Unlike SearchApi, filterId has no default here, so callers must pass null explicitly to
     * search without a filter.
     */
    fun getSearch(searchQuery: String, filterId: String?): Single<Response<SearchResponse>>
    fun getSearchForCustomPlaylists(searchQuery: String, filterId: String?): Single<Response<SearchResponse>>
    fun getSearchFilters(): Single<Response<SearchFiltersResponse>>
    fun sendSearchAnalytics(params: SearchAnalyticsParams): Single<NetworkResponse>
}
