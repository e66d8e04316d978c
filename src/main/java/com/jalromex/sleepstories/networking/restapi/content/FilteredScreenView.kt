/*
 * Moshi-mapped view whose getters give FilteredScreen non-null id lists to merge.
 */
package com.jalromex.sleepstories.networking.restapi.content

import com.squareup.moshi.Json

data class FilteredScreenView(
	@Json(name = "name") var name: String?,
	@Json(name = "layout") var layout: String?,
	@Json(name = "storyGroups") var storyGroups: List<QuickAccessFilter>?,
	@Json(name = "storyIds") var storyIds: List<String>? = ArrayList(),
	@Json(name = "seriesIds") var seriesIds: List<String>? = ArrayList(),
) {

	/**
	 * Builds a new list copying storyIds, or an empty one when storyIds is null.
	 */
	val allUniqueStoryIds: List<String>
		get() {
			val ids = mutableListOf<String>()
			storyIds?.let {
				ids.addAll(it)
			}
			return ids
		}

	/**
	 * Returns the stored seriesIds list itself, not a copy, or an empty list when null.
	 */
	val uniqueSeriesIds: List<String>
		get() = seriesIds ?: emptyList()
}
