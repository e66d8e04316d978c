package app.playlist.details

import androidx.recyclerview.widget.RecyclerView
import app.databinding.ViewPlaylistCellBinding
import com.jalromex.sleepstories.data.model.story.Story

/** One story row of PlaylistStoriesAdapter; uiStory is the story last bound to it. */
class PlaylistStoryViewHolder(val children: ViewPlaylistCellBinding) : RecyclerView.ViewHolder(children.root) {
    var uiStory: Story? = null
}
