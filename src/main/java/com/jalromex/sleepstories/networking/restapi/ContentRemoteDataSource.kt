/*
 * Implements ContentDataSource by forwarding each call unchanged to the given ContentApi, with no
 * caching, retries, threading or mapping. Schedulers and error handling are left to whoever
 * subscribes to the returned Single or calls the suspend function.
 */
package com.jalromex.sleepstories.networking.restapi

import com.jalromex.sleepstories.networking.restapi.content.ContentDynamicResponse
import com.jalromex.sleepstories.networking.restapi.content.ContentStaticResponse
import com.jalromex.sleepstories.networking.restapi.content.PopUpScreensResponse
import io.reactivex.rxjava3.core.Single

class ContentRemoteDataSource(
    private val api: ContentApi
) : ContentDataSource {

    override fun addToFavorites(event: FavoritesRequest): Single<FavoritesResponse> =
        api.addToFavorites(event)

    override fun getFavorites(): Single<FavoritesResponse> =
        api.getFavorites()

    override fun getContentDynamic(): Single<ContentDynamicResponse> =
        api.getContentDynamic()

    override fun getContentStatic(): Single<ContentStaticResponse> =
        api.getContentStatic()

    override fun getCustomPlaylists(): Single<CustomPlaylistsResponse> =
        api.getCustomPlaylists()

    /**
     * The name differs from the API method, but it reaches the pop-up screen config endpoint.
     */
    override suspend fun getPopupScreens(): PopUpScreensResponse =
        api.getPopupScreenConfigs()

    override fun getRecommendedPlaylists(): Single<RecommendedPlaylistsResponse> =
        api.getRecommendedPlaylists()

    override fun getSuggestedPlaylistsStories(): Single<CustomPlaylistsSuggestionsResponse> =
        api.getSuggestedPlaylistsStories()
}
