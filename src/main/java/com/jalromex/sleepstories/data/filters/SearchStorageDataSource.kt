/*
 * Contract for saving, reading back and clearing a stored search filters response, where reading
 * may return null.
 */
package com.jalromex.sleepstories.data.filters

import com.jalromex.sleepstories.domain.search.SearchFiltersResponse

interface SearchStorageDataSource {
    fun saveSearchFilters(searchFilters: SearchFiltersResponse)

    fun getSearchFilters(): SearchFiltersResponse?

    fun clear()
}
