/*
 * Groups landing page characters and rows; either list becomes empty if absent from the JSON.
 */
package com.jalromex.sleepstories.networking.restapi.interactive

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LandingPageResponse(
    val characters: List<LandingPageCharacterResponse> = emptyList(),
    val rows: List<LandingPageRowResponse> = emptyList(),
)
