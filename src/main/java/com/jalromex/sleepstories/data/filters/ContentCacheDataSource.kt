/*
 * Configures CachingDataSource for content. It supplies the shared preferences, the three key
 * strings defined below and a refresh interval of twelve hours.
 */
package com.jalromex.sleepstories.data.filters

import android.content.SharedPreferences

class ContentCacheDataSource(
    override val prefs: SharedPreferences
) : CachingDataSource(prefs) {

    override val timestampRef: String = CONTENT_BACKEND_TIMESTAMP_REF

    override val lastUpdatedRef: String = LAST_CONTENT_UPDATE_REF

    override val refreshInterval: RefreshInterval = RefreshInterval.Hour(12)

    override val manualRefreshRef: String = MANUAL_CONTENT_REFRESH_REQUESTED

    companion object {
        /**
         * These are private, so other code reaches these keys only through the overridden
         * properties above.
         */
        private const val CONTENT_BACKEND_TIMESTAMP_REF = "backend_timestamp_ref"
        private const val LAST_CONTENT_UPDATE_REF = "last_filter_story_update_ref"
        private const val MANUAL_CONTENT_REFRESH_REQUESTED = "manual_content_refresh_requested_ref"
    }
}
