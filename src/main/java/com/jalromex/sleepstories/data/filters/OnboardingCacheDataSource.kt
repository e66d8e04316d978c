/*
 * Plugs onboarding data into the shared CachingDataSource logic. It supplies three
 * onboarding-specific preference keys and a daily refresh interval.
 */
package com.jalromex.sleepstories.data.filters

import android.content.SharedPreferences

class OnboardingCacheDataSource(
    override val prefs: SharedPreferences
): CachingDataSource(prefs) {

    companion object {
        private const val LAST_UPDATE_REF: String = "onboarding_last_update_ref"
        private const val BACKEND_TIMESTAMP_REF: String = "onboarding_backend_timestamp_ref"
        private const val MANUAL_REFRESH_REQUESTED: String = "onboarding_manual_refresh_requested_ref"
    }

    override val timestampRef: String
        get() = BACKEND_TIMESTAMP_REF

    override val lastUpdatedRef: String
        get() = LAST_UPDATE_REF

    override val manualRefreshRef: String
        get() = MANUAL_REFRESH_REQUESTED

    /**
     * A new RefreshInterval.Day instance is created on every read of this property.
     */
    override val refreshInterval: RefreshInterval
        get() = RefreshInterval.Day()

}
