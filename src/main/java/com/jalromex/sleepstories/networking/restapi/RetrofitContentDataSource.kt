/*
 * Implements ContentDataSource as a thin pass-through to ContentApi. Each method calls one api
 * method and returns its result unchanged, with no state, mapping or caching of its own.
 */
package com.jalromex.sleepstories.networking.restapi

import com.jalromex.sleepstories.networking.restapi.content.ContentDynamicResponse
import com.jalromex.sleepstories.networking.restapi.content.ContentResponse
import com.jalromex.sleepstories.networking.restapi.content.ContentStaticResponse

import gh.k_2
import gh.q_2

class RetrofitContentDataSource(private val contentApi: ContentApi): ContentDataSource {
    override fun getContentStatic(): k_2<ContentStaticResponse> {
        return contentApi.getContentStatic()
    }

    override fun getContentDynamic(): k_2<ContentDynamicResponse> {
        return contentApi.getContentDynamic()
    }

    /**
     * getContent is served by the api's subscribed-content call, not a general one, so callers get
     * the subscribed variant.
     */
    override fun getContent(): k_2<ContentResponse> {
        return contentApi.getContentSubscribed()
    }

    override fun getCustomPlaylists(): k_2<CustomPlaylistsResponse> {
        return contentApi.getCustomPlaylists()
    }

    override fun getFavorites(): k_2<FavoritesResponse> {
        return contentApi.getFavorites()
    }

    /**
     * Forwards a possibly null request. Unlike the getters here, it returns q_2 rather than k_2.
     */
    override fun addToFavorites(event: FavoritesRequest?): q_2<FavoritesResponse> {
        return contentApi.addToFavorites(event)
    }

    override fun getSuggestedPlaylistsStories(): k_2<CustomPlaylistsSuggestionsResponse> {
        return contentApi.getSuggestedPlaylistsStories()
    }

    override fun getRecommendedPlaylists(): k_2<RecommendedPlaylistsResponse> {
        return contentApi.getRecommendedPlaylists()
    }
}
