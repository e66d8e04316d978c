/*
 * Converts search filter responses into search filter models, resolving each filter's story ids
 * against a supplied story list. Mapping runs from groups to filters to story lookups, passing the
 * same story list down, and every null list becomes an empty list.
 */
package com.jalromex.sleepstories.domain.search

import com.jalromex.sleepstories.data.model.search.SearchFilter
import com.jalromex.sleepstories.data.model.search.SearchFilters
import com.jalromex.sleepstories.data.model.search.SearchFiltersGroup
import com.jalromex.sleepstories.data.model.story.Story
import com.jalromex.sleepstories.domain.toTileData

internal fun SearchFiltersResponse.toSearchFilters(stories: List<Story>): SearchFilters {
    return SearchFilters(
        searchFiltersGroups?.map {
            it.toSearchFiltersGroup(stories)
        } ?: listOf(),
    )
}

internal fun SearchFiltersGroupResponse.toSearchFiltersGroup(stories: List<Story>): SearchFiltersGroup {
    return SearchFiltersGroup(
        id = id,
        name = name,
        filters = filters?.map {
            it.toSearchFilter(stories)
        } ?: listOf(),
    )
}

/**
 * Order and duplicates of story ids are kept; each id takes the first story with that id, scanning
 * the whole list once per id.
 */
internal fun SearchFilterResponse.toSearchFilter(stories: List<Story>): SearchFilter {
    return SearchFilter(
        id = id,
        name = name,
        // Story ids with no matching story are skipped
        storyIds = storyIds?.mapNotNull { storyId ->
            stories.firstOrNull { storyId == it.id }?.toTileData()
        } ?: listOf(),
    )
}
