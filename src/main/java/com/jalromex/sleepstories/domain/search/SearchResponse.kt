/*
 * Holds the search response as parsed by Moshi, with every field nullable; the two id lists are
 * read from the JSON keys storyIdsResults and playlistIdsResults.
 */
package com.jalromex.sleepstories.domain.search

import com.squareup.moshi.Json

data class SearchResponse(
    val resultsFound: Boolean?,
    val viewFilterLink: ViewFilterLinkResponse?,
    @Json(name = "storyIdsResults") val storyIds: List<String>?,
    @Json(name = "playlistIdsResults") val playlistIds: List<String>?,
    val noResultMessage: String?,
    val noResultsSuggestions: List<String>?,
    val userQuery: String?,
    val filterId: String?,
    val queryBasePart: String?,
    val suggestedWords: List<String>?,
)
