/*
 * Holds a named group of search filters with a mutable visibility flag.
 */
package com.jalromex.sleepstories.data.model.search

data class SearchFiltersGroup (
    val id: String,
    val name: String?,
    val filters: List<SearchFilter>,
    var isVisible: Boolean = true,
)
