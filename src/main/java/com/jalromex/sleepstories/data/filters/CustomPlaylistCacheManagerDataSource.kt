/*
 * Supplies the preference keys and the daily refresh interval that the shared CachingDataSource
 * logic uses for custom playlists. These keys track the last local update, the backend timestamp
 * and pending manual refresh requests, all in the given SharedPreferences.
 */
package com.jalromex.sleepstories.data.filters

import android.content.SharedPreferences

class CustomPlaylistCacheManagerDataSource(
    override val prefs: SharedPreferences
) : CachingDataSource(prefs) {

    override val lastUpdatedRef: String get() = LAST_UPDATE_REF

    override val manualRefreshRef: String get() = MANUAL_REFRESH_REQUESTED

    override val timestampRef: String get() = BACKEND_TIMESTAMP_REF

    override val refreshInterval: RefreshInterval get() = RefreshInterval.Day()

    companion object {
        private const val BACKEND_TIMESTAMP_REF = "custom_playlists_backend_timestamp_ref"
        private const val LAST_UPDATE_REF = "custom_playlists_last_update_ref"
        private const val MANUAL_REFRESH_REQUESTED =
            "custom_playlists_manual_refresh_requested_ref"
    }
}
