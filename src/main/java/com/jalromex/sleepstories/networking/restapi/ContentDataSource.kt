/*
 * Content read and favorite calls sit behind this contract, so callers depend on it rather than on
 * Retrofit; playlist create, update and delete belong to CustomPlaylistDatasource instead.
 */
package com.jalromex.sleepstories.networking.restapi

import com.jalromex.sleepstories.networking.restapi.content.ContentDynamicResponse
import com.jalromex.sleepstories.networking.restapi.content.ContentStaticResponse
import com.jalromex.sleepstories.networking.restapi.content.PopUpScreensResponse
import io.reactivex.rxjava3.core.Single

interface ContentDataSource {
    fun addToFavorites(event: FavoritesRequest): Single<FavoritesResponse>
    fun getContentDynamic(): Single<ContentDynamicResponse>
    fun getFavorites(): Single<FavoritesResponse>
    fun getContentStatic(): Single<ContentStaticResponse>
    fun getCustomPlaylists(): Single<CustomPlaylistsResponse>
    /**
     * Suspends instead of returning a Single, so it must be called from a coroutine.
     */
    suspend fun getPopupScreens(): PopUpScreensResponse
    fun getRecommendedPlaylists(): Single<RecommendedPlaylistsResponse>
    fun getSuggestedPlaylistsStories(): Single<CustomPlaylistsSuggestionsResponse>

}
