/*
 * Supplies CachingDataSource with the account settings' preference keys and a refresh interval of
 * RefreshInterval.Day(). The account_settings_ prefix keeps these keys from colliding with the
 * account and app config keys.
 */
package com.jalromex.sleepstories.data.filters

import android.content.SharedPreferences

class AccountSettingsCachingDataSource(
    override val prefs: SharedPreferences,
) : CachingDataSource(prefs) {

    companion object {
        private const val LAST_UPDATE_REF = "account_settings_last_update_ref"
        private const val MANUAL_REFRESH_REQUESTED = "account_settings_manual_refresh_requested_ref"
        private const val BACKEND_TIMESTAMP_REF = "account_settings_backend_timestamp_ref"
    }

    override val lastUpdatedRef: String get() = LAST_UPDATE_REF
    override val manualRefreshRef: String get() = MANUAL_REFRESH_REQUESTED
    override val timestampRef: String get() = BACKEND_TIMESTAMP_REF

    override val refreshInterval: RefreshInterval get() = RefreshInterval.Day()
}
