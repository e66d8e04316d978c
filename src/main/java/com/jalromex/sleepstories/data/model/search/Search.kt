/*
 * Holds one search outcome: matching stories and playlists as tiles, plus query parts, filter,
 * suggested words and fallback suggestions for when nothing matches.
 */
package com.jalromex.sleepstories.data.model.search

import com.jalromex.sleepstories.domain.TileData

data class Search(
        val resultsFound: Boolean,
        val viewFilterLink: ViewFilterLink?,
        val stories: List<TileData>,
        val playlists: List<TileData>,
        val noResultMessage: String?,
        val noResultsSuggestions: List<TileData>,
        val userQuery: String?,
        val filterId: String?,
        val queryBasePart: String?,
        val suggestedWords: List<String>
)
