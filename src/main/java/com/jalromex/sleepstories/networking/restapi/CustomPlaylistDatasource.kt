/*
 * Contract for changing custom playlists, where each call returns the raw Retrofit Response so
 * callers can check the HTTP status.
 */
package com.jalromex.sleepstories.networking.restapi

import com.jalromex.sleepstories.data.model.story.Story
import com.jalromex.sleepstories.domain.playlists.CustomPlaylist
import io.reactivex.rxjava3.core.Single
import retrofit2.Response

interface CustomPlaylistDatasource {
    fun createPlaylist(name: String): Single<Response<CustomPlaylistResponse>>
    fun createPlaylistWithStory(name: String, story: Story): Single<Response<CustomPlaylistResponse>>
    /**
     * Removal returns no body, hence Response<Void>.
     */
    fun removePlaylist(customPlaylist: CustomPlaylist): Single<Response<Void>>
    fun updatePlaylistWithStories(customPlaylist: CustomPlaylist, stories: List<String>): Single<Response<CustomPlaylistResponse>>
}
