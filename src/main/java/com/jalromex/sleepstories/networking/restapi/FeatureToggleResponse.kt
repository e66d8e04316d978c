/*
 * Reports whether the feature named featureName is active.
 */
package com.jalromex.sleepstories.networking.restapi

data class FeatureToggleResponse(
    val isActive: Boolean,
    val featureName: String
)
