/*
 * Supplies the static content cache's preference keys and yearly refresh interval to
 * CachingDataSource, which keeps its refresh timestamps under these keys.
 */
package com.jalromex.sleepstories.data.content

import android.content.SharedPreferences
import com.jalromex.sleepstories.data.filters.CachingDataSource
import com.jalromex.sleepstories.data.filters.RefreshInterval

class ContentStaticCacheDataSource(
  override val prefs: SharedPreferences,
) : CachingDataSource(prefs) {

  override val timestampRef: String
    get() = CONTENT_BACKEND_TIMESTAMP_REF
  override val lastUpdatedRef: String
    get() = LAST_CONTENT_UPDATE_REF
  override val manualRefreshRef: String
    get() = MANUAL_CONTENT_REFRESH_REQUESTED

  /**
   * Year, versus Day for the dynamic cache, so the interval alone triggers static content
   * refreshes far less often.
   */
  override val refreshInterval: RefreshInterval
    get() = RefreshInterval.Year()

  /**
   * Key strings end in "static_ref", so they differ from the dynamic cache's keys.
   */
  companion object {
    private const val LAST_CONTENT_UPDATE_REF = "last_filter_story_update_static_ref"
    private const val CONTENT_BACKEND_TIMESTAMP_REF = "backend_timestamp_static_ref"
    private const val MANUAL_CONTENT_REFRESH_REQUESTED = "manual_content_refresh_requested_static_ref"
  }
}
