/*
 * Pairs a filter id and optional name with its story tiles.
 */
package com.jalromex.sleepstories.data.model.search

import com.jalromex.sleepstories.domain.TileData

data class SearchFilter(
        val id: String,
        val name: String?,
        val storyIds: List<TileData>
)
