/*
 * Configures the shared caching logic for favorites by naming its SharedPreferences keys for last
 * update, backend timestamp and manual-refresh flag, and by setting a one-day refresh interval.
 */
package com.jalromex.sleepstories.data.filters

import android.content.SharedPreferences

class FavoritesCacheDataSource(override val prefs: SharedPreferences) : CachingDataSource(prefs) {
    override val lastUpdatedRef = LAST_FAVORITES_UPDATE_REF
    override val timestampRef = BACKEND_TIMESTAMP_REF
    override val refreshInterval: RefreshInterval
        get() = RefreshInterval.Day()
    override val manualRefreshRef = MANUAL_FAVORITES_REFRESH_REQUESTED

    companion object {
        /**
         * The favorites prefix keeps these keys apart from the edit-settings keys if both use the
         * same preferences.
         */
        private const val LAST_FAVORITES_UPDATE_REF = "favorites_last_update_ref"
        private const val MANUAL_FAVORITES_REFRESH_REQUESTED = "favorites_manual_refresh_requested_ref"
        private const val BACKEND_TIMESTAMP_REF = "favorites_backend_timestamp_ref"
    }
}
