/*
 * Resolves the stored suggested story ids into Story objects from the given list, keeping the
 * order of the stored ids. Each id scans the whole list.
 */
package com.jalromex.sleepstories.data.filters

import com.jalromex.sleepstories.data.model.story.Story

class CustomSuggestedPlaylistCache(
    private var customPlaylistsSuggestionsStorageDataSource: CustomPlaylistsSuggestionsStorageDataSource,
    val loadedStories: List<Story>
) {

    fun getCustomPlaylistsSuggestions(): List<Story> {
        val favoritePlaylistResponse =
            customPlaylistsSuggestionsStorageDataSource.getCustomPlaylistsSuggestionsResponse()
                ?: return emptyList()

        return favoritePlaylistResponse.storyIds
            .mapNotNull { storyIdFromPlaylist ->
                // ids matching no story or more than one story are skipped
                loadedStories.singleOrNull {
                    it.id == storyIdFromPlaylist
                }
            }
    }
}
