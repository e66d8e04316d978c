/*
 * Tracks how fresh a cached data set is, using three SharedPreferences keys that subclasses
 * supply: an epoch-second last-updated time, an epoch-millisecond backend sync time and a
 * manual-refresh flag. isDataStale compares the last-updated time against refreshInterval.
 * setDataStale backdates it one day and raises the flag, and setDataUpToDate stamps both times
 * with now. Only clearManualRefreshRequest or clear lowers the flag.
 */
package com.jalromex.sleepstories.data.filters

import android.content.SharedPreferences
import androidx.core.content.edit
import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneId

abstract class CachingDataSource(
    open val prefs: SharedPreferences,
) {
    abstract val lastUpdatedRef: String
    abstract val timestampRef: String
    abstract val manualRefreshRef: String
    abstract val refreshInterval: RefreshInterval

    private fun manualRefreshRequested() {
        this.prefs.edit { putBoolean(manualRefreshRef, true) }
    }

    private fun setLastUpdatedTimestampFromBackend() {
        val timestamp = System.currentTimeMillis()
        this.prefs.edit { putLong(timestampRef, timestamp) }
    }

    private fun getLastFilterStoriesUpdateDate(): LocalDateTime {
        val lastUpdated = this.prefs.getLong(this.lastUpdatedRef, -1)

        // With nothing stored, a time one day back is written and returned. A first check
        // therefore reports stale whenever refreshInterval is under a day.
        return if (lastUpdated == -1L) {
            val date = LocalDateTime.now()
                .minusDays(1)
                .atZone(ZoneId.systemDefault())

            val timestamp = date.toInstant().epochSecond
            this.prefs.edit { putLong(lastUpdatedRef, timestamp) }

            date.toLocalDateTime()
        } else {
            Instant.ofEpochSecond(lastUpdated)
                .atZone(ZoneId.systemDefault())
                .toLocalDateTime()
        }
    }

    /**
     * With an interval of 3600 s and a last update two hours ago, now minus one hour is after that
     * update, so the data counts as stale.
     */
    fun isDataStale(): Boolean =
        LocalDateTime.now()
            .minusSeconds(this.refreshInterval.lengthInSeconds)
            .isAfter(getLastFilterStoriesUpdateDate())

    fun isManualRefreshRequested(): Boolean =
        this.prefs.getBoolean(this.manualRefreshRef, false)

    fun setDataStale() {
        val timestamp = LocalDateTime.now()
            .minusDays(1)
            .atZone(ZoneId.systemDefault())
            .toInstant().epochSecond

        this.prefs.edit { putLong(lastUpdatedRef, timestamp) }
        this.manualRefreshRequested()
    }

    fun setDataUpToDate() {
        val timestamp = LocalDateTime.now()
            .atZone(ZoneId.systemDefault())
            .toInstant().epochSecond

        this.prefs.edit { putLong(lastUpdatedRef, timestamp) }
        this.setLastUpdatedTimestampFromBackend()
    }

    /**
     * The stored value is System.currentTimeMillis. When nothing is stored it reads as -1, so any
     * backend timestamp of zero or more reports not up to date.
     */
    fun isTimestampUpToDate(backendTimestamp: Long): Boolean {
        val timestamp = this.prefs.getLong(this.timestampRef, -1)
        return backendTimestamp <= timestamp
    }

    fun clear() {
        this.prefs.edit { remove(lastUpdatedRef) }
        this.prefs.edit { remove(manualRefreshRef) }
        this.prefs.edit { remove(timestampRef) }
    }

    fun clearManualRefreshRequest() {
        this.prefs.edit { remove(manualRefreshRef) }
    }
}
