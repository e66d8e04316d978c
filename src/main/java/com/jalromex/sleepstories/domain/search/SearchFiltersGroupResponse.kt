/*
 * One group response; its name and filters may be null.
 */
package com.jalromex.sleepstories.domain.search

data class SearchFiltersGroupResponse(
    val id: String,
    val name: String?,
    val filters: List<SearchFilterResponse>?,
)
