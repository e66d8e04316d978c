/*
 * Gives CachingDataSource the interactives' own SharedPreferences keys and a one-day refresh
 * interval.
 */
package com.jalromex.sleepstories.data.filters

import android.content.SharedPreferences

class InteractivesCachingDataSource(
    override val prefs: SharedPreferences
) : CachingDataSource(prefs) {

    override val refreshInterval: RefreshInterval
        get() = RefreshInterval.Day()

    override val timestampRef: String
        get() = BACKEND_TIMESTAMP_REF

    override val lastUpdatedRef: String
        get() = LAST_UPDATE_REF

    override val manualRefreshRef: String
        get() = MANUAL_REFRESH_REQUESTED

    /**
     * All three keys share the interactives_ prefix and must stay distinct from one another.
     */
    companion object {
        private const val MANUAL_REFRESH_REQUESTED = "interactives_manual_refresh_requested_ref"
        private const val LAST_UPDATE_REF = "interactives_last_update_ref"
        private const val BACKEND_TIMESTAMP_REF = "interactives_backend_timestamp_ref"
    }
}
