/*
 * Configures CachingDataSource for profile data. It names three distinct SharedPreferences keys,
 * for last update, backend timestamp and manual refresh request, and sets the refresh interval to
 * RefreshInterval.Second(10). The base class holds the logic that reads these values.
 */
package com.jalromex.sleepstories.data.filters

import android.content.SharedPreferences

class ProfileCacheDataSource(
    override val prefs: SharedPreferences
) : CachingDataSource(prefs) {
    companion object {
        private const val LAST_UPDATE_REF = "profile_last_update_ref"
        private const val BACKEND_TIMESTAMP_REF = "profile_backend_timestamp_ref"
        private const val MANUAL_REFRESH_REQUESTED = "profile_manual_refresh_requested_ref"
    }

    override val lastUpdatedRef: String
        get() = LAST_UPDATE_REF
    override val manualRefreshRef: String
        get() = MANUAL_REFRESH_REQUESTED
    override val timestampRef: String
        get() = BACKEND_TIMESTAMP_REF
    override val refreshInterval: RefreshInterval
        get() = RefreshInterval.Second(10)
}
