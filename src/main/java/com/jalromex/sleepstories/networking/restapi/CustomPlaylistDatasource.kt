package com.jalromex.sleepstories.networking.restapi

import com.jalromex.sleepstories.data.model.story.Story
import com.jalromex.sleepstories.domain.playlists.CustomPlaylist
import on.RefundSubscriptionSource
import retrofit2.Response

/**
 * Writes return the Retrofit Response, so callers can read the status code and, for create and
 * update, the returned playlist.
 */
interface CustomPlaylistDatasource {
    fun createPlaylist(name: String): RefundSubscriptionSource<Response<CustomPlaylistResponse>>
    fun createPlaylistWithStory(name: String, story: Story): RefundSubscriptionSource<Response<CustomPlaylistResponse>>
    fun removePlaylist(customPlaylist: CustomPlaylist): RefundSubscriptionSource<Response<Void>>
    fun updatePlaylistWithStories(customPlaylist: CustomPlaylist, stories: List<String>): RefundSubscriptionSource<Response<CustomPlaylistResponse>>
}
