/*
 * Implements CustomPlaylistDatasource by building a request object or query value for ContentApi
 * and returning its Single unchanged.
 */
package com.jalromex.sleepstories.networking.restapi

import com.jalromex.sleepstories.data.model.story.Story
import com.jalromex.sleepstories.domain.playlists.CustomPlaylist
import io.reactivex.rxjava3.core.Single
import q6.CollectionIndexGuard
import retrofit2.Response

class CustomPlaylistRemoteDataSource(
    private val contentApi: ContentApi
) : CustomPlaylistDatasource {
    override fun createPlaylist(name: String): Single<Response<CustomPlaylistResponse>> {
        // No stories are sent; storyIds is null rather than an empty list.
        return contentApi.createPlaylist(CreatePlaylistRequest(name, null))
    }

    override fun createPlaylistWithStory(name: String, story: Story): Single<Response<CustomPlaylistResponse>> {
        // Only the story's id is sent, passed through CollectionIndexGuard.listOf to form the
        // list.
        return contentApi.createPlaylist(CreatePlaylistRequest(name, CollectionIndexGuard.listOf(story.id)))
    }

    override fun removePlaylist(customPlaylist: CustomPlaylist): Single<Response<Void>> {
        return contentApi.removeCustomPlaylist(customPlaylist.id)
    }

    override fun updatePlaylistWithStories(customPlaylist: CustomPlaylist, stories: List<String>): Single<Response<CustomPlaylistResponse>> {
        // The update sends the playlist's id and name together with the given stories.
        return contentApi.updatePlaylistWithStories(UpdatePlaylistRequest(customPlaylist.id,customPlaylist.name, stories))
    }

}
