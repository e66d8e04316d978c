/*
 * Story ids plus tagged asset sets, each deserialized by Moshi's generated adapter; absent lists
 * decode as empty.
 */
package com.jalromex.sleepstories.networking.restapi.interactive

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DisabledLandingPageResponse(
    val storyIds: List<String> = emptyList(),
    val disabledLandingPageAssets: List<DisabledLandingPageAssetsResponse> = emptyList()
)
