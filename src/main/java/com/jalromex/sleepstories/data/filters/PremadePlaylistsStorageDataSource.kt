/*
 * Contract for keeping one premade playlists response: save replaces it, clear drops it, and the
 * read may yield null.
 */
package com.jalromex.sleepstories.data.filters

import com.jalromex.sleepstories.networking.restapi.PremadePlaylistsResponse

interface PremadePlaylistsStorageDataSource {

    fun getPreMadePlaylistsResponse(): PremadePlaylistsResponse?

    fun savePreMadePlaylistsResponse(preMadePlaylistsResponse: PremadePlaylistsResponse)

    fun clear()
}
