/*
 * Source of feature flag values, with a priority used to choose between sources.
 */
package com.jalromex.sleepstories.data.feature

interface FeatureFlagProvider {
    val priority: Int

    fun hasFeature(feature: Feature): Boolean

    fun isFeatureEnabled(feature: Feature): Boolean
}
