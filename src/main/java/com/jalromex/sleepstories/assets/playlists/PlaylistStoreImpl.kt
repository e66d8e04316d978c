package com.jalromex.sleepstories.assets.playlists

import com.jalromex.sleepstories.domain.Interactive
import playlist.PlaylistStore

/**
 * Keeps the queued interactives in memory; a new list replaces the previous one.
 */
class PlaylistStoreImpl : PlaylistStore {
    private var list: List<Interactive> = emptyList()

    override fun setList(list: List<Interactive>) {
        this.list = list
    }

    override fun currentList(): List<Interactive> = list

    override fun clear() {
        list = emptyList()
    }
}
