/*
 * Configures CachingDataSource for recommended playlists with a one-day refresh interval and its
 * own preference keys for last update, manual refresh and backend timestamp.
 */
package com.jalromex.sleepstories.data.filters

import android.content.SharedPreferences

class RecommendedPlaylistsDataSource(prefs: SharedPreferences) :
	CachingDataSource(prefs) {
	/**
	 * Day() has count 1, so lengthInSeconds is 86400.
	 */
	override val refreshInterval: RefreshInterval = RefreshInterval.Day()

	override val prefs: SharedPreferences = prefs
	override val lastUpdatedRef: String = LAST_UPDATE_REF

	override val manualRefreshRef: String = MANUAL_REFRESH_REQUESTED

	override val timestampRef: String = BACKEND_TIMESTAMP_REF

	companion object {
		private const val LAST_UPDATE_REF = "playlists_last_update_ref"
		private const val BACKEND_TIMESTAMP_REF = "playlists_backend_timestamp_ref"
		private const val MANUAL_REFRESH_REQUESTED = "fplaylists_manual_refresh_requested_ref"
	}
}
