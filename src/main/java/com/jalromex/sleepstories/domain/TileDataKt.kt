/*
 * Extension helpers that wrap a Playlist or Story in a tile keyed by its own id.
 */
package com.jalromex.sleepstories.domain

import com.jalromex.sleepstories.data.model.story.Story
import com.jalromex.sleepstories.domain.playlists.Playlist

fun Playlist.toTileData(): TileData {
    return PlaylistTileData(id, this)
}

fun Story.toTileData(): TileData {
    return StoryTileData(id, this)
}
