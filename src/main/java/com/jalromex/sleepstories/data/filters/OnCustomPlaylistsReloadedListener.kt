/*
 * Callback pair marking the start and successful end of a custom playlists load.
 */
package com.jalromex.sleepstories.data.filters

interface OnCustomPlaylistsReloadedListener {
    fun onCustomPlaylistsLoadStarted()
    fun onCustomPlaylistsLoadSuccess()
}
