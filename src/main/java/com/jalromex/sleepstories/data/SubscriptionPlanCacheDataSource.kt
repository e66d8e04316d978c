/*
 * Configures the CachingDataSource base for the subscription plan cache: a
 * RefreshInterval.Hour(12) refresh interval, plus SharedPreferences key names for the backend
 * timestamp, the last update and a manual refresh request. Any behaviour beyond these overrides
 * comes from the base class.
 */
package com.jalromex.sleepstories.data

import android.content.SharedPreferences
import com.jalromex.sleepstories.data.filters.CachingDataSource
import com.jalromex.sleepstories.data.filters.RefreshInterval

class SubscriptionPlanCacheDataSource(override val prefs: SharedPreferences) : CachingDataSource(prefs)  {
    companion object {
        private const val BACKEND_TIMESTAMP_REF = "subscription_plan_backend_timestamp_ref"
        private const val LAST_FAVORITES_UPDATE_REF = "subscription_plan_last_update_ref"
        private const val MANUAL_FAVORITES_REFRESH_REQUESTED = "subscription_plan_manual_refresh_requested_ref"
    }

    override val refreshInterval: RefreshInterval = RefreshInterval.Hour(12)

    override val timestampRef: String = BACKEND_TIMESTAMP_REF

    override val lastUpdatedRef = LAST_FAVORITES_UPDATE_REF

    override val manualRefreshRef = MANUAL_FAVORITES_REFRESH_REQUESTED

}
