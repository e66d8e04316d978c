/*
 * Carries one matching item as two required image strings, top and bottom.
 */
package com.jalromex.sleepstories.networking.restapi.interactive

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MatchingItemResponse(
    val topImage: String,
    val bottomImage: String
)
