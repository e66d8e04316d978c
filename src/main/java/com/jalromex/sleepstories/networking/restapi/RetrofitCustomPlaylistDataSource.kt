/*
 * Implements CustomPlaylistDatasource over ContentApi by turning domain playlists and stories into
 * request objects. Every call returns the Retrofit Response wrapper, so callers can read the HTTP
 * status.
 */
package com.jalromex.sleepstories.networking.restapi

import com.jalromex.sleepstories.data.model.story.Story
import com.jalromex.sleepstories.domain.playlists.CustomPlaylist

import gh.q_2

import retrofit2.Response as t_2

class RetrofitCustomPlaylistDataSource(private val contentApi: ContentApi): CustomPlaylistDatasource {

    override fun createPlaylist(name: String): q_2<t_2<CustomPlaylistResponse>> {
        // storyIds is null, not an empty list, when creating an empty playlist.
        val request = CreatePlaylistRequest(name = name, storyIds = null)
        return contentApi.createPlaylist(request)

    }

    override fun createPlaylistWithStory(name: String, story: Story): q_2<t_2<CustomPlaylistResponse>> {
        val request = CreatePlaylistRequest(name = name, storyIds = listOf(story.id))
        return contentApi.createPlaylist(request)
    }

    override fun removePlaylist(customPlaylist: CustomPlaylist): q_2<t_2<Void>> {
        return contentApi.removeCustomPlaylist(customPlaylist.id)
    }

    /**
     * Sends the playlist's existing id and name together with the given story ids, so the name is
     * not changed here.
     */
    override fun updatePlaylistWithStories(customPlaylist: CustomPlaylist, stories: List<String>): q_2<t_2<CustomPlaylistResponse>> {
        return contentApi.updatePlaylistWithStories(
            UpdatePlaylistRequest(
                id = customPlaylist.id,
                name = customPlaylist.name,
                storyIds = stories
            )
        )
    }
}
