/*
 * Moshi-mapped screen made of views, with getters that build fresh id lists on each read. Series
 * ids are joined from every view in order, with duplicates kept. Story ids come only from the
 * first grid view.
 */
package com.jalromex.sleepstories.networking.restapi.content

import java.util.Locale

import com.squareup.moshi.Json

data class FilteredScreen(
	@Json(name = "id") var id: String?,
	@Json(name = "name") var name: String?,
	@Json(name = "type") var type: String?,
	@Json(name = "screenViews") var screenViews: List<FilteredScreenView>?,
) {

	val uniqueSeriesIds: List<String>
		get() {
			val ids = mutableListOf<String>()
			screenViews?.forEach { ids.addAll(it.uniqueSeriesIds) }
			return ids
		}

	// Story ids of the first view laid out as a grid
	val uniqueStoryIds: List<String>
		get() {
			val ids = mutableListOf<String>()
			// The layout is lowercased before comparing, so "Grid_View" matches too. A null layout
			// never matches, and with no grid view the result is empty.
			val gridViewIds = screenViews?.firstOrNull { it.layout?.lowercase(Locale.getDefault()) == LAYOUT_GRID_VIEW }?.allUniqueStoryIds
			gridViewIds?.let {
				ids.addAll(it)
			}
			return ids
		}
}

/**
 * Kept lowercase because layouts are lowercased before being compared with it.
 */
const val LAYOUT_GRID_VIEW = "grid_view"
