package app.playlist.details

import com.jalromex.sleepstories.data.model.story.Story
import com.jalromex.sleepstories.domain.playlists.CustomPlaylist

/**
 * Edits made in a playlist's story list (drag to reorder, swipe to remove); the view model is
 * told before a removal and after each change, and gets the edited custom playlist to save when
 * the edit ends.
 */
interface PlaylistEditListener {
    /** A reorder or removal makes the current track index stale. */
    fun clearCurrentTrack()

    fun onStoryUnavailable(story: Story)

    /** Only custom playlists are saved; other playlist screens keep no edits. */
    fun savePlaylistStories(playlist: CustomPlaylist) {
    }
}

/** The name PlaylistDetailsViewModel implements the edit listener under. */
typealias CacheSourceEmitter = PlaylistEditListener
