/*
 * Moshi-mapped story group where every field has a default, so absent keys leave id and name null.
 */
package com.jalromex.sleepstories.networking.restapi.content

import com.squareup.moshi.Json

data class FilteredStoryGroup(
	@Json(name = "id") var id: String? = null,
	@Json(name = "name") var name: String? = null,
	@Json(name = "storyIds") var storyIds: List<String>? = emptyList(),
) {

	/**
	 * Exact, case-sensitive match. A null id gives false.
	 */
	val isLastPlayed: Boolean
		get() = id == "last_played"
}
