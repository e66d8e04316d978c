/*
 * Supplies the dynamic content cache's preference keys and daily refresh interval to
 * CachingDataSource, which keeps its refresh timestamps under these keys in the given
 * SharedPreferences.
 */
package com.jalromex.sleepstories.data.content

import android.content.SharedPreferences
import com.jalromex.sleepstories.data.filters.CachingDataSource
import com.jalromex.sleepstories.data.filters.RefreshInterval

class ContentDynamicCacheDataSource(
  override val prefs: SharedPreferences,
) : CachingDataSource(prefs) {

  override val timestampRef: String
    get() = CONTENT_BACKEND_TIMESTAMP_REF
  override val lastUpdatedRef: String
    get() = LAST_CONTENT_UPDATE_REF
  override val manualRefreshRef: String
    get() = MANUAL_CONTENT_REFRESH_REQUESTED

  override val refreshInterval: RefreshInterval
    get() = RefreshInterval.Day()

  /**
   * Key strings end in "dynamic_ref", so they differ from the keys used by
   * ContentStaticCacheDataSource.
   */
  companion object {
    private const val LAST_CONTENT_UPDATE_REF = "last_filter_story_update_dynamic_ref"
    private const val CONTENT_BACKEND_TIMESTAMP_REF = "backend_timestamp_dynamic_ref"
    private const val MANUAL_CONTENT_REFRESH_REQUESTED = "manual_content_refresh_requested_dynamic_ref"
  }
}
