/*
 * Holds a bundle's id, title, tile URLs, lock, free, new and sequential flags, and its activity
 * and character ids.
 */
package com.jalromex.sleepstories.networking.restapi.interactive

import com.squareup.moshi.JsonClass

/**
 * Omitted fields take these defaults, but the nullable ones can still arrive as an explicit null.
 */
@JsonClass(generateAdapter = true)
data class ClientBundleDataResponse(
    val bundleId: String,
    val title: String,
    val tileUrl: String?,
    val isLocked: Boolean? = false,
    val isFree: Boolean = false,
    val isNew: Boolean = false,
    val featuredHomeTileUrl: String?,
    val activityIds: List<String>,
    val isSequential: Boolean? = false,
    val characterIds: List<String>? = emptyList()
)
