/*
 * Configures the shared CachingDataSource base for referral data. It supplies the preference keys
 * for the last update time, a manual refresh request and a backend timestamp, and sets a 12-hour
 * refresh interval.
 */
package com.jalromex.sleepstories.data.referral

import android.content.SharedPreferences

import com.jalromex.sleepstories.data.filters.CachingDataSource
import com.jalromex.sleepstories.data.filters.RefreshInterval

class ReferralCacheDataSource(prefs: SharedPreferences) : CachingDataSource(prefs) {

    override val lastUpdatedRef: String = LAST_REFERRAL_UPDATE_REF
    /**
     * Overrides prefs with the same instance that is passed to the base constructor.
     */
    override val prefs: SharedPreferences = prefs
    override val refreshInterval: RefreshInterval = RefreshInterval.Hour(12)
    override val manualRefreshRef: String = MANUAL_REFERRAL_REFRESH_REQUESTED
    override val timestampRef: String = REFERRAL_BACKEND_TIMESTAMP_REF

    companion object {
        private const val LAST_REFERRAL_UPDATE_REF = "referral_last_update_ref"
        private const val MANUAL_REFERRAL_REFRESH_REQUESTED =
            "referral_manual_refresh_requested_ref"
        private const val REFERRAL_BACKEND_TIMESTAMP_REF = "referral_backend_timestamp_ref"
    }
}
