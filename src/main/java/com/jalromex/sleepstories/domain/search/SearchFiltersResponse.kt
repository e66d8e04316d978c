/*
 * Top-level search filter response; both lists may be null.
 */
package com.jalromex.sleepstories.domain.search

data class SearchFiltersResponse(
    val searchFiltersGroups: List<SearchFiltersGroupResponse>?,
    val searchCollectionIds: List<String>?,
)
