/*
 * Wraps the list of filter groups offered for search.
 */
package com.jalromex.sleepstories.data.model.search

data class SearchFilters(val searchFiltersGroups: List<SearchFiltersGroup>)
