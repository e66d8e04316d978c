/*
 * Maps a REST AppConfigResponse into the AppConfig model by copying each field by name and turning
 * the list of feature toggles into a name-to-active map. The JVM class name is fixed as
 * AppConfigKt.
 */
@file:JvmName("AppConfigKt")

package com.jalromex.sleepstories.data.model.config

import com.jalromex.sleepstories.networking.restapi.AppConfigResponse

/**
 * Every AppConfig field is passed explicitly, so none of its defaults apply. If two toggles share
 * a featureName, associate keeps the last isActive. An empty toggle list yields an empty map.
 */
fun AppConfigResponse.toAppConfig() =
    AppConfig(
        forceUpdate = this.forceUpdate,
        lastUpdatedContentMillis = this.lastUpdatedContentMillis,
        lastUpdatedDynamicContentMillis = this.lastUpdatedDynamicContentMillis,
        lastUpdatedStaticContentMillis = this.lastUpdatedStaticContentMillis,
        lastUpdatedCustomPlaylistsMillis = this.lastUpdatedCustomPlaylistsMillis,
        lastUpdatedFavoritesMillis = this.lastUpdatedFavoritesMillis,
        lastUpdatedRecommendedPlaylistsMillis = this.lastUpdatedRecommendedPlaylistsMillis,
        lastUpdatedSubscriptionPlansMillis = this.lastUpdatedSubscriptionPlansMillis,
        remoteFeatureFlags = this.featureToggleResponses.associate { it.featureName to it.isActive },
        lastUpdatedCurrentUserProfileMillis = this.lastUpdatedCurrentUserProfileMillis,
        lastUpdatedAllUserProfilesMillis = this.lastUpdatedAllUserProfilesMillis,
        lastUpdatedInteractivesMillis = this.lastUpdatedInteractivesMillis,
        showCrossAppsPromotion = this.showCrossAppsPromotion,
    )
