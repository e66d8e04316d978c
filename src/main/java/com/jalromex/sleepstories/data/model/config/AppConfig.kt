/*
 * Holds remote app configuration: a force-update flag, per-area last-updated times in
 * milliseconds, named feature flags and a cross-app promotion switch.
 */
package com.jalromex.sleepstories.data.model.config

/**
 * Only showCrossAppsPromotion lacks a default, so callers must always pass it.
 */
data class AppConfig(
    val forceUpdate: Boolean = false,
    val lastUpdatedContentMillis: Long = 0L,
    val lastUpdatedCustomPlaylistsMillis: Long = 0L,
    val lastUpdatedFavoritesMillis: Long = 0L,
    val lastUpdatedRecommendedPlaylistsMillis: Long = 0L,
    val lastUpdatedDynamicContentMillis: Long = 0L,
    val lastUpdatedStaticContentMillis: Long = 0L,
    val lastUpdatedSubscriptionPlansMillis: Long = 0L,
    val remoteFeatureFlags: Map<String, Boolean> = emptyMap(),
    val lastUpdatedCurrentUserProfileMillis: Long = 0L,
    val lastUpdatedAllUserProfilesMillis: Long = 0L,
    val lastUpdatedInteractivesMillis: Long = 0L,
    val showCrossAppsPromotion: Boolean,
)
