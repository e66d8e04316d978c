/*
 * Pairs a title and two image-and-text lines with an action button.
 */
package com.jalromex.sleepstories.networking.restapi.content

data class LimitedAccessExplainerScreenResponse(
	val title: String,
	val imgUrl1: String,
	val textLine1: String,
	val imgUrl2: String,
	val textLine2: String,
	val actionButton: ActionButtonResponse
)
