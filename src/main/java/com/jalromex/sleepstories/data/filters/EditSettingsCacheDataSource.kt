/*
 * Configures the shared caching logic for edit settings by naming the SharedPreferences keys for
 * last update, backend timestamp and manual-refresh flag, and by setting a one-day refresh
 * interval.
 */
package com.jalromex.sleepstories.data.filters

import android.content.SharedPreferences

class EditSettingsCacheDataSource(override val prefs: SharedPreferences) : CachingDataSource(prefs) {

    override val lastUpdatedRef = LAST_UPDATE_REF
    override val timestampRef = BACKEND_TIMESTAMP_REF
    override val refreshInterval: RefreshInterval
        get() = RefreshInterval.Day()
    override val manualRefreshRef = MANUAL_REFRESH_REQUESTED

    companion object {
        private const val LAST_UPDATE_REF = "edit_settings_last_update_ref"
        private const val MANUAL_REFRESH_REQUESTED = "edit_settings_manual_refresh_requested_ref"
        private const val BACKEND_TIMESTAMP_REF = "edit_settings_backend_timestamp_ref"
    }
}
