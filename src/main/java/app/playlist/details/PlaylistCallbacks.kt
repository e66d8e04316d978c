package app.playlist.details

import com.jalromex.sleepstories.data.model.story.Story
import com.jalromex.sleepstories.domain.playlists.CustomPlaylist

/**
 * Taps on a playlist screen's story rows (the adapter holds it as PlaylistStoryClickListener);
 * PlaylistDetailsViewModel answers them.
 */
interface PlaylistCallbacks {
    fun onStoryClicked(story: Story, position: Int)

    fun onCustomPlaylistSelected(customPlaylist: CustomPlaylist)
}

/** The name the story adapter holds the click listener under. */
typealias PlaylistStoryClickListener = PlaylistCallbacks
