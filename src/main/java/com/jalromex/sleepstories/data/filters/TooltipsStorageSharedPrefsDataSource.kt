/*
 * Caches the tooltip list as JSON in SharedPreferences next to the time of the last successful
 * refresh, stored as epoch seconds. The data counts as stale once seven days pass since that time,
 * or when no time was ever stored.
 */
package com.jalromex.sleepstories.data.filters

import android.content.SharedPreferences

import com.jalromex.sleepstories.data.account.Tooltip
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

import java.io.IOException
import java.lang.reflect.Type

import org.threeten.bp.Instant
import org.threeten.bp.LocalDateTime
import org.threeten.bp.ZoneId

import timber.log.Timber

class TooltipsStorageSharedPrefsDataSource(val prefs: SharedPreferences) : TooltipsStorageDataSource {

    companion object {
        private const val TAG = "TooltipsStoragePrefs"
        private const val LAST_TOOLTIPS_UPDATE_REF = "last_tooltips_update_ref"
        private const val TOOLTIPS_KEY = "savedTooltipsKey"
        private const val REFRESH_INTERVAL_DAYS = 7L
    }

    /**
     * List<Tooltip> is erased at runtime, so the element type is spelled out for Moshi to build a
     * list adapter.
     */
    private val tooltipArrayType: Type = Types.newParameterizedType(List::class.java, Tooltip::class.java)

    private fun getLastTooltipsUpdateDate(): LocalDateTime? {
        // -1 marks a timestamp never written; otherwise the stored epoch seconds are turned back
        // into a local date-time in the device's zone.
        val lastFiltersUpdateTime = prefs.getLong(LAST_TOOLTIPS_UPDATE_REF, -1)

        return if (lastFiltersUpdateTime != -1L) {
            Instant
                .ofEpochSecond(lastFiltersUpdateTime)
                .atZone(ZoneId.systemDefault())
                .toLocalDateTime()
        } else {
            null
        }
    }

    private fun getMoshi(): Moshi {
        val moshiBuilder = Moshi.Builder()
        moshiBuilder.add(KotlinJsonAdapterFactory())
        return moshiBuilder.build()
    }

    private val jsonAdapter: JsonAdapter<List<Tooltip>> =
        getMoshi().adapter(tooltipArrayType)

    override fun isTooltipDataStale(): Boolean {
        val lastTooltipDataUpdate = getLastTooltipsUpdateDate()

        lastTooltipDataUpdate?.let {
            // E.g. updated on the 1st at 10:00, the data becomes stale just after the 8th at
            // 10:00.
            val isTimeForUpdate = LocalDateTime.now().isAfter(lastTooltipDataUpdate.plusDays(REFRESH_INTERVAL_DAYS))

            Timber.tag(TAG).d("isTooltipDataStale - isTimeForUpdate: %s", isTimeForUpdate)
            return isTimeForUpdate
        }
        return true
    }

    override fun loadTooltips(): List<Tooltip> {
        var tooltips: List<Tooltip>? = null
        val tooltipString = prefs.getString(TOOLTIPS_KEY, "[]")
        // A missing key parses as an empty list; unreadable JSON is swallowed and also yields an
        // empty list.
        try {
            tooltips = jsonAdapter.fromJson(tooltipString)
        } catch (e: IOException) {
        } catch (e: JsonDataException) {
        }
        return tooltips ?: mutableListOf()
    }

    override fun saveTooltips(tooltips: List<Tooltip>) {
        val refreshDataString = jsonAdapter.toJson(tooltips)
        prefs.edit().putString(TOOLTIPS_KEY, refreshDataString).apply()
    }

    override fun setTooltipDataUpToDate() {
        // Stores seconds, matching the ofEpochSecond read in getLastTooltipsUpdateDate.
        val lastUpdatedTimeMillis = LocalDateTime.now().atZone(ZoneId.systemDefault()).toInstant().epochSecond
        prefs.edit().putLong(LAST_TOOLTIPS_UPDATE_REF, lastUpdatedTimeMillis).apply()
    }

    /**
     * Parses the whole stored list on each call just to check its size.
     */
    override fun tooltipsStorageEmpty(): Boolean = loadTooltips().isEmpty()
}
