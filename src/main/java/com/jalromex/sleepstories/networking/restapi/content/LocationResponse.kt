/*
 * Location entry whose properties are all nullable vars that start as null, so absent keys stay
 * null.
 */
package com.jalromex.sleepstories.networking.restapi.content

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Moshi codegen builds the adapter at compile time instead of using reflection.
 */
@JsonClass(generateAdapter = true)
class LocationResponse {
	@Json(name = "backgroundUrl")
	var backgroundUrl: String? = null

	@Json(name = "iconUrl")
	var iconUrl: String? = null

	@Json(name = "id")
	var id: String? = null

	@Json(name = "name")
	var name: String? = null

	@Json(name = "pedestalUrl")
	var pedestalUrl: String? = null
}
