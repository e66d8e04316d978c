/*
 * Supplies CachingDataSource with search-specific preference keys and a one-day refresh interval.
 * This keeps the search data's backend timestamp, last-update time and manual-refresh flag under
 * their own keys in the shared SharedPreferences.
 */
package com.jalromex.sleepstories.data.filters

import android.content.SharedPreferences

class SearchCacheDataSource(
    override val prefs: SharedPreferences
) : CachingDataSource(prefs) {

    /**
     * Each read creates a new RefreshInterval.Day instance.
     */
    override val refreshInterval: RefreshInterval
        get() = RefreshInterval.Day()
    override val timestampRef: String
        get() = BACKEND_TIMESTAMP_REF
    override val lastUpdatedRef: String
        get() = LAST_SEARCH_UPDATE_REF
    override val manualRefreshRef: String
        get() = MANUAL_SEARCH_REFRESH_REQUESTED

    companion object {
        private const val BACKEND_TIMESTAMP_REF = "search_backend_timestamp_ref"
        private const val LAST_SEARCH_UPDATE_REF = "search_last_update_ref"
        private const val MANUAL_SEARCH_REFRESH_REQUESTED = "search_manual_refresh_requested_ref"
    }
}
