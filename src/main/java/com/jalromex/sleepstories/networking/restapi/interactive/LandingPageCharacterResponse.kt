/*
 * Pairs a character id with its image URL; both are required.
 */
package com.jalromex.sleepstories.networking.restapi.interactive

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LandingPageCharacterResponse(
    val characterId: String,
    val characterImageUrl: String,
)
