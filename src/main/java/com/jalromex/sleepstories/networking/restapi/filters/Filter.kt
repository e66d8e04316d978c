package com.jalromex.sleepstories.networking.restapi.filters

import com.squareup.moshi.Json

class Filter {
    companion object {
        /**
         * These ids are matched by exact, case-sensitive equality. A null id matches neither.
         */
        val ALL_ID = "all"
        val FAVORITE_ID = "favorites"
    }

    @Json(name = "id")
    var id: String? = ""

    @Json(name = "name")
    var name: String? = ""

    @Json(name = "presentation")
    var presentation: String? = ""

    @Json(name = "featured")
    var featured: String? = ""

    @Json(name = "storyIds")
    var storyIds: List<String>? = arrayListOf()

    @Json(name = "subFilters")
    var filters: List<Filter>? = arrayListOf()

    /**
     * Returns a set of all unique story ids in this filter and its sub filters
     */
    fun getUniqueStoryIds(): Set<String> {
        // This walks sub-filters recursively, so an id listed both here and in a nested filter is
        // returned once.
        val uniqueStoryIds = hashSetOf<String>()
        storyIds?.let { uniqueStoryIds.addAll(it) }
        filters?.forEach { filter ->
            uniqueStoryIds.addAll(filter.getUniqueStoryIds())
        }
        return uniqueStoryIds
    }

    /**
     * Returns true, if this is the 'All Videos' filter
     */
    fun isAll(): Boolean {
        return id == ALL_ID
    }

    /**
     * Returns true, if this is the 'Favorites' filter
     */
    fun isFavorites(): Boolean {
        return id == FAVORITE_ID
    }

    /**
     * Returns the type of presentation for this filter type
     */
    fun getPresentationType(): Presentation {
        // A null or unrecognised presentation value falls back to NONE rather than failing.
        return when (presentation) {
            "all_view" -> Presentation.ALL
            "grid_view" -> Presentation.GRID
            "horizontal_view" -> Presentation.HORIZONTAL
            else -> Presentation.NONE
        }
    }
}
