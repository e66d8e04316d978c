package app.playlist.details

import android.view.View
import com.jalromex.sleepstories.data.model.story.Story

/** Click on a story row: tells the listener the story and the position it was bound at. */
class EpisodeRowClick(
    private val listener: PlaylistStoryClickListener,
    private val story: Story,
    private val position: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        listener.onStoryClicked(story, position)
    }
}
