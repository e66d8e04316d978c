/*
 * Describes the app configuration payload, which Moshi decodes into one mutable data class through
 * a generated adapter. Each property has a default, so a key missing from the JSON leaves false,
 * 0L, an empty list or null. Three properties read JSON keys that differ from their Kotlin names
 * through @Json.
 */
package com.jalromex.sleepstories.networking.restapi

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class AppConfigResponse(
    var forceUpdate: Boolean = false,
    var lastUpdatedContentMillis: Long = 0L,
    var lastUpdatedStaticContentMillis: Long = 0L,
    var lastUpdatedDynamicContentMillis: Long = 0L,
    var lastUpdatedRecommendedPlaylistsMillis: Long = 0L,
    var lastUpdatedFavoritesMillis: Long = 0L,
    var lastUpdatedCustomPlaylistsMillis: Long = 0L,
    var lastUpdatedSubscriptionPlansMillis: Long = 0L,
    @Json(name = "featureToggles")
    var featureToggleResponses: List<FeatureToggleResponse> = emptyList(),
    var lastUpdatedCurrentUserProfileMillis: Long = 0L,
    var lastUpdatedAllUserProfilesMillis: Long = 0L,
    var lastUpdatedInteractivesMillis: Long = 0L,
    @Json(name = "showSubScreenTrigger")
    var showSubScreenTriggerResponse: ShowSubScreenTriggerResponse? = null,
    @Json(name = "showRegistrationScreenTrigger")
    var showRegistrationScreenTriggerResponse: ShowRegistrationScreenTriggerResponse? = null,
    var showCrossAppsPromotion: Boolean = false,
)
