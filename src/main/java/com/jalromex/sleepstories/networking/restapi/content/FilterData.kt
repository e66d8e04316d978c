/*
 * Models a filter set read by Moshi whose helpers gather ids from its filtered screens. The id
 * helpers return an empty list when filteredScreens is null.
 */
package com.jalromex.sleepstories.networking.restapi.content

import com.squareup.moshi.Json

data class FilterData(
    @Json(name = "id") var id: String?,
    @Json(name = "name") var name: String?,
    @Json(name = "quickAccessfilters") var quickAccessFilters: List<QuickAccessFilter>?,
    @Json(name = "filteredScreens") var filteredScreens: List<FilteredScreen>?,
) {
    /**
     * Appends each screen's uniqueSeriesIds in screen order into one list.
     */
    fun getUniqueSeriesIds(): List<String> {
        val allUniqueSeriesIds = mutableListOf<String>()
        filteredScreens?.forEach {
            allUniqueSeriesIds.addAll(it.uniqueSeriesIds)
        }
        return allUniqueSeriesIds
    }

    fun getUniqueStoryIds(): List<String> {
        val allUniqueStoryIds = mutableListOf<String>()
        filteredScreens?.forEach {
            allUniqueStoryIds.addAll(it.uniqueStoryIds)
        }
        return allUniqueStoryIds
    }

    /**
     * Keeps only screens with at least one story id, and returns null when filteredScreens is
     * null.
     */
    fun nonEmptyFilters(): List<FilteredScreen>? = filteredScreens?.filter { it.uniqueStoryIds.isNotEmpty() }
}
