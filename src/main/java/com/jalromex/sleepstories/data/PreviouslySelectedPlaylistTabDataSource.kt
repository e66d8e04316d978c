/*
 * Holds the last selected library tab in memory only, nothing persisted.
 */
package com.jalromex.sleepstories.data

import com.jalromex.sleepstories.data.playlist.LibraryTab

class PreviouslySelectedPlaylistTabDataSource {
    var previouslySelectedTab: LibraryTab? = null
        private set

    fun clearPreviouslySelectedTab() {
        previouslySelectedTab = null
    }

    /**
     * A null index clears the tab; otherwise it is mapped through LibraryTab.valueOf.
     */
    fun setPreviouslySelectedTab(index: Int?) {
        previouslySelectedTab = index?.let { LibraryTab.valueOf(it) }
    }
}
