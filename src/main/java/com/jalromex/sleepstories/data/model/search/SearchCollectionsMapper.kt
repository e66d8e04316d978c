/*
 * Builds a SearchCollection from a collections response, turning its story ids into tiles via the
 * given stories and using defaults for absent fields.
 */
package com.jalromex.sleepstories.data.model.search

import com.jalromex.sleepstories.data.model.story.Story
import com.jalromex.sleepstories.domain.toTileData
import com.jalromex.sleepstories.networking.restapi.content.CollectionsDataResponse

fun CollectionsDataResponse.toSearchCollection(stories: List<Story>): SearchCollection {
    // Keeps id order and drops unmatched ids: ids [a, x, b] with stories a and b give two tiles.
    val storiesData = storyIds.map { storyId ->
        stories.firstOrNull { it.id == storyId }?.toTileData()
    }
            .filterNotNull()

    return SearchCollection(
            id = id,
            name = name ?: "",
            imageUrl = themeImageUrl ?: "",
            primaryColour = primaryColour ?: "#ff000000",
            isNew = isNew ?: false,
            stories = storiesData
    )
}
