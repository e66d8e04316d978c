/*
 * Builds a CustomPlaylist from a playlist response by resolving its story ids against the full
 * story list, keeping the response's order.
 */
package com.jalromex.sleepstories.domain

import com.jalromex.sleepstories.data.model.story.Story
import com.jalromex.sleepstories.networking.restapi.CustomPlaylistResponse

class CustomPlaylistMapper {

    companion object {
        fun from(playlistResponse: CustomPlaylistResponse, allStories: List<Story>): CustomPlaylist {
            // Ids matching no story or more than one story are skipped
            val stories = playlistResponse.storyIds.mapNotNull { apiId ->
                allStories.singleOrNull { it.id == apiId }
            }
            // Passes a fresh mutable copy of the resolved stories.
            return CustomPlaylist(playlistResponse.id, playlistResponse.name, stories.toMutableList())
        }

    }
}
