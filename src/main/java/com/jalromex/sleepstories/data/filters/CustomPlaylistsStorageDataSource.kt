/*
 * Declares how one CustomPlaylistsResponse is saved, read back and cleared; reads may return null.
 */
package com.jalromex.sleepstories.data.filters

import com.jalromex.sleepstories.networking.restapi.CustomPlaylistsResponse

interface CustomPlaylistsStorageDataSource {
    fun saveCustomPlaylists(customPlaylistsResponse: CustomPlaylistsResponse)
    fun getCustomPlaylistsResponse(): CustomPlaylistsResponse?
    fun clear()
}
