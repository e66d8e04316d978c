/*
 * Retrofit declarations for the search endpoints: two text searches with an optional filter, a
 * filter listing and an analytics post, each returned as an RxJava Single.
 */
package com.jalromex.sleepstories.networking.restapi

import com.jalromex.sleepstories.data.account.NetworkResponse
import com.jalromex.sleepstories.data.model.search.SearchAnalyticsParams
import com.jalromex.sleepstories.domain.search.SearchFiltersResponse
import com.jalromex.sleepstories.domain.search.SearchResponse
import io.reactivex.rxjava3.core.Single
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface SearchApi {
    /**
     * This path has no leading slash, so Retrofit resolves it against the base URL's path, while
     * the other three paths start at the host root.
     */
    @GET("content/search")
    fun getSearch(
        @Query("query") searchQuery: String,
        @Query("filterId") filterId: String? = null
    ): Single<Response<SearchResponse>>

    @GET("/content/search/filters")
    fun getSearchFilters(): Single<Response<SearchFiltersResponse>>

    @GET("/content/playlists/custom/search")
    fun getSearchForCustomPlaylists(
        @Query("query") searchQuery: String,
        @Query("filterId") filterId: String? = null
    ): Single<Response<SearchResponse>>

    @POST("/content/search/analytics")
    fun sendSearchAnalytics(@Body request: SearchAnalyticsParams): Single<NetworkResponse>
}
