/*
 * Supplies CachingDataSource with the app config's preference keys and a refresh interval of
 * RefreshInterval.Second(10), the same interval the account cache uses. The app_config_ prefix
 * keeps these keys apart from the account keys.
 */
package com.jalromex.sleepstories.data.filters

import android.content.SharedPreferences

class AppConfigCacheDataSource(
    prefs: SharedPreferences,
) : CachingDataSource(prefs) {

    override val lastUpdatedRef: String
        get() = LAST_APP_CONFIG_UPDATE_REF

    override val manualRefreshRef: String
        get() = MANUAL_REFRESH_REQUESTED

    override val timestampRef: String
        get() = BACKEND_TIMESTAMP_REF

    override val refreshInterval: RefreshInterval get() = RefreshInterval.Second(10)

    companion object {
        private const val LAST_APP_CONFIG_UPDATE_REF = "app_config_last_update_ref"
        private const val MANUAL_REFRESH_REQUESTED = "app_config_manual_refresh_requested_ref"
        private const val BACKEND_TIMESTAMP_REF = "app_config_backend_timestamp_ref"
    }
}
