/*
 * Carries one search outcome: matched stories, or a no-result message with suggested stories, plus
 * query parts.
 */
package com.jalromex.sleepstories.data.model.search

import com.jalromex.sleepstories.data.model.story.Story

data class SearchForTracks(
    val resultsFound: Boolean,
    val stories: List<Story>,
    val noResultMessage: String?,
    val noResultsSuggestions: List<Story>,
    val userQuery: String?,
    val queryBasePart: String?,
)
