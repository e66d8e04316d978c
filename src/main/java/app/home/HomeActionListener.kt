/*
 * Callbacks for story, playlist and favorite actions. Every method has an empty default body, so
 * implementers override only the ones they need.
 */
package app.home

import com.jalromex.sleepstories.data.model.story.Story

interface HomeActionListener {

    fun onStoryOpened(
        origin: String?,
        story: Story
    ) {}

    fun onStoryPlayed(
        origin: String?,
        story: Story
    ) {}

    fun onPlaylistOpened(
        playlistId: String,
        origin: String?
    ) {}

    fun onStoryFavoriteToggled(
        story: Story
    ) {}

}
