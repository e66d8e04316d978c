package com.jalromex.sleepstories.data.filters

import android.content.SharedPreferences

class ProfileIconsCacheDataSource(
    override val prefs: SharedPreferences
): CachingDataSource(prefs) {
    companion object {
        /**
         * These keys are prefixed so they don't collide if the prefs are shared with other cache
         * sources.
         */
        private const val LAST_UPDATE_REF = "profile_icons_last_update_ref"
        private const val MANUAL_REFRESH_REQUESTED = "profile_icons_manual_refresh_requested_ref"
        private const val BACKEND_TIMESTAMP_REF = "profile_icons_backend_timestamp_ref"
    }
    /**
     * A new Day instance is returned on each access, so cached icons count as stale after one day.
     */
    override val refreshInterval: RefreshInterval
        get() = RefreshInterval.Day()

    /**
     * The key used for storing the last updated time
     */
    override val lastUpdatedRef: String = LAST_UPDATE_REF

    /**
     * The key used in storage for keeping track that this manual refresh has been requested
     */
    override val manualRefreshRef: String = MANUAL_REFRESH_REQUESTED
    /**
     * The key used for storing the backend last updated time
     */
    override val timestampRef: String = BACKEND_TIMESTAMP_REF
}
