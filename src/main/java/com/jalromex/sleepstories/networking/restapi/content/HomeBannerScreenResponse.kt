/*
 * Moshi-mapped banner with text fields, an image URL and an action button, all declared non-null
 * and given no defaults.
 */
package com.jalromex.sleepstories.networking.restapi.content

import com.squareup.moshi.Json

data class HomeBannerScreenResponse(
	@Json(name = "header") var header: String,
	@Json(name = "title") var title: String,
	@Json(name = "subtitle") var subtitle: String,
	@Json(name = "actionButton") var actionButton: ActionButtonResponse,
	@Json(name = "imgUrl") var imgUrl: String,
)
