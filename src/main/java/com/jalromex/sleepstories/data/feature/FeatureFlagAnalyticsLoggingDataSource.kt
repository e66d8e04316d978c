/*
 * Tracks which feature flags have already been logged to analytics, so each can be logged once.
 */
package com.jalromex.sleepstories.data.feature

interface FeatureFlagAnalyticsLoggingDataSource {
    fun clear()

    fun clearFeatureFlags(featureFlags: List<FeatureFlag>)

    fun featureFlagLogged(featureFlag: FeatureFlag)

    fun shouldLogFeatureFlag(featureFlag: FeatureFlag): Boolean
}
