/*
 * Declares saving, reading and clearing one CustomPlaylistsSuggestionsResponse; the read may
 * return null, which callers must handle.
 */
package com.jalromex.sleepstories.data.filters

import com.jalromex.sleepstories.networking.restapi.CustomPlaylistsSuggestionsResponse

interface CustomPlaylistsSuggestionsStorageDataSource {
    fun saveCustomPlaylistsSuggestionPlaylists(customPlaylistsSuggestionsResponse: CustomPlaylistsSuggestionsResponse)
    fun getCustomPlaylistsSuggestionsResponse(): CustomPlaylistsSuggestionsResponse?
    fun clear()
}
