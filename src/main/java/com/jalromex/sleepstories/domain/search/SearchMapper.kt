/*
 * Turns a raw search response into UI models by resolving its id lists against stories and
 * playlists the caller already loaded. toSearch produces tile data, toSearchForTracks keeps Story
 * objects, and the filter link's time of day selects a main tab.
 */
package com.jalromex.sleepstories.domain.search

import com.jalromex.sleepstories.data.model.search.Search
import com.jalromex.sleepstories.data.model.search.SearchForTracks
import com.jalromex.sleepstories.data.model.search.ViewFilterLink
import com.jalromex.sleepstories.data.model.story.Story
import com.jalromex.sleepstories.domain.playlists.Playlist
import com.jalromex.sleepstories.domain.toTileData
import app.navigation3.MainTab

/**
 * Id lists keep the response's order; unmatched ids are dropped, and a null list or null playlists
 * argument gives an empty list.
 */
internal fun SearchResponse.toSearch(
    stories: List<Story>,
    playlists: List<Playlist>? = emptyList(),
    filterBreathing: Boolean = false,
): Search {
    // Only story results use this filter; suggestions and playlists are never filtered for
    // breathing.
    val storyFilter: (Story) -> Boolean = if (filterBreathing) { story -> !story.isBreathing() } else { _ -> true }
    // Resolved once here and passed as the suggestion tiles below.
    val noResultSuggestions = noResultsSuggestions?.mapNotNull { id ->
        stories.find {
            // Each id is found by a linear scan, so a repeated id yields a repeated tile.
            it.id == id
        }?.toTileData()
    } ?: emptyList()
    return Search(
        // Without an explicit flag, results count as not found
        resultsFound = resultsFound ?: false,
        viewFilterLink = viewFilterLink?.toViewFilterLink(),
        stories = storyIds?.mapNotNull { id -> stories.find { s -> s.id == id } }
            ?.filter(storyFilter)
            ?.map(Story::toTileData) ?: emptyList(),
        playlists = playlistIds?.mapNotNull { id -> playlists?.find { s -> s.id == id } }
            ?.map(Playlist::toTileData) ?: emptyList(),
        noResultMessage = noResultMessage,
        noResultsSuggestions = noResultSuggestions,
        userQuery = userQuery,
        filterId = filterId,
        queryBasePart = queryBasePart,
        suggestedWords = suggestedWords ?: emptyList(),
    )
}

/**
 * Breathing stories are always removed, from suggestions too, and results stay Story objects; no
 * playlists are mapped.
 */
internal fun SearchResponse.toSearchForTracks(
    stories: List<Story>,
) = SearchForTracks(
    resultsFound = resultsFound ?: false,
    stories = storyIds?.mapNotNull { id -> stories.find { s -> s.id == id } }
        ?.filter { !it.isBreathing() } ?: emptyList(),
    noResultMessage = noResultMessage,
    noResultsSuggestions = noResultsSuggestions?.mapNotNull { id -> stories.find { it.id == id } }
        ?.filter { !it.isBreathing() } ?: emptyList(),
    userQuery = userQuery,
    queryBasePart = queryBasePart,
)

internal fun ViewFilterLinkResponse.toViewFilterLink() = ViewFilterLink(
    buttonLabel = buttonLabel,
    filterId = filterId,
    tabNavigationTarget = when {
        // Matching ignores case, so "DAY" also leads to RELAX; null or any other text falls
        // through to HOME.
        timeOfDay.equals("day", true) -> MainTab.RELAX
        timeOfDay.equals("night", true) -> MainTab.SLEEP
        else -> MainTab.HOME
    },
)
