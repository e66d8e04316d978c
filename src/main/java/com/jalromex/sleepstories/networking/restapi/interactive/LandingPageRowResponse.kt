/*
 * Describes one landing-page row read from JSON: a required title, an optional icon URL, and
 * activity and bundle id lists that default to empty.
 */
package com.jalromex.sleepstories.networking.restapi.interactive

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LandingPageRowResponse(
    val title: String,
    val iconUrl: String?,
    val activityIds: List<String> = emptyList(),
    val bundleIds: List<String> = emptyList(),
)
