/*
 * Mutable search details for analytics; every field has a default, so it can be built empty and
 * filled in later.
 */
package com.jalromex.sleepstories.data.model.search

data class SearchAnalyticsParams(
        var query: String? = null,
        var searchResultAmount: Int = 0,
        var filterId: String? = null,
        var suggestedWords: List<String>? = emptyList(),
        var fromMenu: String? = null
)
