/*
 * Declares the content service endpoints as Retrofit calls: favorites, dynamic and static content,
 * custom, recommended and suggested playlists, and pop-up screen configs. Most calls return an
 * RxJava Single that only sends its request when subscribed, while the pop-up call is a suspend
 * function. Playlist create, update and delete return the raw Retrofit Response, so callers read
 * the status code instead of getting an error for a non-2xx reply.
 */
package com.jalromex.sleepstories.networking.restapi

import com.jalromex.sleepstories.networking.restapi.content.ContentDynamicResponse
import com.jalromex.sleepstories.networking.restapi.content.ContentStaticResponse
import com.jalromex.sleepstories.networking.restapi.content.PopUpScreensResponse
import io.reactivex.rxjava3.core.Single
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Query

interface ContentApi {
    /**
     * PUT adds a favorite, and GET on the same path reads the list back.
     */
    @PUT("content/favorites")
    fun addToFavorites(@Body event: FavoritesRequest): Single<FavoritesResponse>

    @GET("content/favorites")
    fun getFavorites(): Single<FavoritesResponse>

    @GET("content/dynamic/v2")
    fun getContentDynamic(): Single<ContentDynamicResponse>

    @GET("content/static")
    fun getContentStatic(): Single<ContentStaticResponse>

    @GET("content/playlists/custom")
    fun getCustomPlaylists(): Single<CustomPlaylistsResponse>

    /**
     * The playlist id goes in the query string, not in a body.
     */
    @DELETE("content/playlists/custom")
    fun removeCustomPlaylist(@Query("id") playlistId: String): Single<Response<Void>>

    /**
     * POST creates and PUT updates on the same path, and the request body carries the playlist
     * data.
     */
    @POST("content/playlists/custom")
    fun createPlaylist(@Body createPlaylistRequest: CreatePlaylistRequest): Single<Response<CustomPlaylistResponse>>

    @PUT("content/playlists/custom")
    fun updatePlaylistWithStories(@Body updatePlaylistRequest: UpdatePlaylistRequest): Single<Response<CustomPlaylistResponse>>

    @GET("content/pop-up-screens")
    suspend fun getPopupScreenConfigs(): PopUpScreensResponse

    @GET("content/playlists/recommended")
    fun getRecommendedPlaylists(): Single<RecommendedPlaylistsResponse>

    @GET("content/playlists/custom/suggestions")
    fun getSuggestedPlaylistsStories(): Single<CustomPlaylistsSuggestionsResponse>
}
