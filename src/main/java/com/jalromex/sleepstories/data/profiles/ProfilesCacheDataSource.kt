/*
 * Gives the shared-preferences caching base class its profile-specific settings: preference keys
 * for last update, manual refresh request and backend timestamp, plus a one-day refresh interval.
 */
package com.jalromex.sleepstories.data.profiles

import android.content.SharedPreferences
import com.jalromex.sleepstories.data.filters.CachingDataSource
import com.jalromex.sleepstories.data.filters.RefreshInterval

class ProfilesCacheDataSource(
    override val prefs: SharedPreferences
) : CachingDataSource(prefs) {

    override val lastUpdatedRef: String
        get() = LAST_UPDATE_REF

    override val manualRefreshRef: String
        get() = MANUAL_REFRESH_REQUESTED

    /**
     * A new RefreshInterval.Day is created on every access.
     */
    override val refreshInterval: RefreshInterval get() {
        return RefreshInterval.Day()
    }

    override val timestampRef: String
        get() = BACKEND_TIMESTAMP_REF

    /**
     * Each key carries a profiles_ prefix; if another caching source on the same SharedPreferences
     * used the same key, their refresh states would overwrite each other.
     */
    companion object {
        private val BACKEND_TIMESTAMP_REF = "profiles_backend_timestamp_ref"
        private val LAST_UPDATE_REF = "profiles_last_update_ref"
        private val MANUAL_REFRESH_REQUESTED = "profiles_manual_refresh_requested_ref"
    }
}
