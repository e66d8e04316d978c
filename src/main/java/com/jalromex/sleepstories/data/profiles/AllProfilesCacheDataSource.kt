package com.jalromex.sleepstories.data.profiles

import android.content.SharedPreferences
import com.jalromex.sleepstories.data.filters.CachingDataSource
import com.jalromex.sleepstories.data.filters.RefreshInterval

/**
 * Supplies the all-profiles preference key names and a one-day refresh interval to
 * CachingDataSource, which uses them with the same SharedPreferences instance.
 */
class AllProfilesCacheDataSource(override val prefs: SharedPreferences) : CachingDataSource(prefs) {
    override val timestampRef: String
        get() = BACKEND_TIMESTAMP_REF

    override val lastUpdatedRef: String
        get() = LAST_UPDATE_REF

    override val manualRefreshRef: String
        get() = MANUAL_REFRESH_REQUESTED

    override val refreshInterval: RefreshInterval
        get() = RefreshInterval.Day()

    /**
     * Renaming any of these keys leaves values stored under the old name unreachable, so existing
     * timestamps and refresh flags would be read as absent.
     */
    companion object {
        private val BACKEND_TIMESTAMP_REF = "all_profiles_backend_timestamp_ref"
        private val LAST_UPDATE_REF = "all_profiles_last_update_ref"
        private val MANUAL_REFRESH_REQUESTED = "all_profiles_manual_refresh_requested_ref"
    }
}
