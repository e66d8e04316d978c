package com.jalromex.sleepstories.networking.restapi.filters

import com.squareup.moshi.Json

class FilterGroup {
    @Json(name = "id")
    var id: String? = null

    @Json(name = "name")
    var name: String? = null

    @Json(name = "defaultFilterId")
    var defaultFilterId: String? = null

    @Json(name = "subFilters")
    var filters: List<Filter>? = null

    /**
     * Returns a set of all unique story ids in this filter group and its sub filters
     */
    fun getUniqueStoryIds(): Set<String> {
        val uniqueStoryIds = hashSetOf<String>()
        (filters ?: arrayListOf()).forEach { filter ->
            uniqueStoryIds.addAll(filter.getUniqueStoryIds())
        }
        return uniqueStoryIds
    }

    /**
     * Returns an optional list of filters that contain stories
     */
    fun nonEmptyFilters(): List<Filter>? {
        // This drops filters whose own ids and all nested ids are empty. It returns null, not an
        // empty list, when filters is null.
        return filters?.filter { filter ->
            filter.getUniqueStoryIds().isNotEmpty()
        }
    }

    /**
     * True, if this filter group is the relax group
     */
    fun isRelax(): Boolean {
        // This is an exact string match, so a null id is neither relax nor sleep.
        return this.id == "relax"
    }

    /**
     * True, if this filter group is the sleep group
     */
    fun isSleep(): Boolean {
        return this.id == "sleep"
    }
}
