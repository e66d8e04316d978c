/*
 * Answers feature-flag queries at priority 1. Every FeatureFlag entry counts as known and none
 * counts as enabled, while setFeatureEnabled stores a boolean under the feature's key.
 */
package com.jalromex.sleepstories.data.feature

import android.content.SharedPreferences
import androidx.core.content.edit

/**
 * Uses Android shared preferences as feature flag provider.
 */
class LocalFeatureFlagProvider(
    val prefs: SharedPreferences,
) : FeatureFlagProvider {
    override val priority: Int = 1

    override fun hasFeature(feature: Feature): Boolean = feature in FeatureFlag.entries.toTypedArray()

    override fun isFeatureEnabled(feature: Feature) = false

    fun setFeatureEnabled(feature: Feature, enabled: Boolean) {
        prefs.edit { putBoolean(feature.key, enabled) }
    }
}
