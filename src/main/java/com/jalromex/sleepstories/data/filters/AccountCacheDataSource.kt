/*
 * Supplies CachingDataSource with the account's three preference keys and a refresh interval of
 * RefreshInterval.Second(10). The account_ prefix keeps these keys apart from the app_config_ and
 * account_settings_ keys used by the sibling caching data sources.
 */
package com.jalromex.sleepstories.data.filters

import android.content.SharedPreferences

class AccountCacheDataSource(
    override val prefs: SharedPreferences,
) : CachingDataSource(prefs) {

    override val lastUpdatedRef: String
        get() = LAST_UPDATE_REF

    override val manualRefreshRef: String
        get() = MANUAL_REFRESH_REQUESTED

    override val timestampRef: String
        get() = BACKEND_TIMESTAMP_REF

    override val refreshInterval: RefreshInterval get() = RefreshInterval.Second(10)

    companion object {
        private const val LAST_UPDATE_REF = "account_last_update_ref"
        private const val MANUAL_REFRESH_REQUESTED = "account_manual_refresh_requested_ref"
        private const val BACKEND_TIMESTAMP_REF = "account_backend_timestamp_ref"
    }
}
