/*
 * Shows the stories of one playlist as rows and applies drag and remove gestures to that
 * playlist's story list in place. Each bound row gets a click handler from the story click
 * listener. List edits are reported to the optional edit listener, which clears the current track
 * after each change. When the gesture finishes, the edit listener saves the story order of a
 * CustomPlaylist. Both listeners are given as PlaylistDetailsViewModel instances and kept only
 * through their narrower interfaces.
 */
package app.playlist.details

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ViewPlaylistCellBinding
import app.listeners.GameListener
import app.util3.TimeFormatter
import com.jalromex.sleepstories.R
import com.jalromex.sleepstories.domain.playlists.BasePlaylist
import com.jalromex.sleepstories.domain.playlists.CustomPlaylist
import java.util.Collections

class PlaylistStoriesAdapter(
    private val context: Context,
    storyClickListener: PlaylistDetailsViewModel,
    editListener: PlaylistDetailsViewModel?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), GameListener {
    private val storyClickListener: PlaylistStoryClickListener = storyClickListener
    private val editListener: PlaylistEditListener? = editListener
    var playlist: BasePlaylist? = null
    /**
     * A value of -1 means no row is highlighted; otherwise the row at this position is drawn
     * highlighted.
     */
    var dragStartPosition: Int = -1

    /**
     * A null playlist gives zero rows.
     */
    override fun getItemCount(): Int = playlist?.stories?.count() ?: 0

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as? PlaylistStoryViewHolder)?.run {
            val story = playlist?.stories?.get(position)
            val isHighlighted = dragStartPosition == position
            // With three stories only position 2 counts as last, so only that row shows its
            // container.
            val isLast = position == itemCount - 1
            uiStory = story
            if (story != null) {
                with(children) {
                    setClickListener(
                        EpisodeRowClick(
                            storyClickListener,
                            story,
                            position
                        )
                    )
                    with(this) {
                        val tileActionIcon = actionIcon
                        with(icon) {
                            clipToOutline = true
                        }

                        // Views are filled from the story as written: setLabel gets the tile URL,
                        // durationText gets the content type name, subtitleText gets the name and
                        // titleText gets the formatted length.
                        setLabel(story.tileUrl)
                        setHighlighted(isHighlighted)
                        durationText.text = story.contentTypeName
                        subtitleText.text = story.name
                        titleText.text = TimeFormatter.formatDuration(story.length)

                        uiStory?.run {
                            // The lock icon is always set but is visible only for locked stories.
                            tileActionIcon.setImageResource(R.drawable.ic_tile_lock)
                            tileActionIcon.visibility = if (isLocked) View.VISIBLE else View.GONE
                        }

                        container.visibility = if (isLast) {
                            View.VISIBLE
                        } else {
                            View.GONE
                        }
                    }
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return PlaylistStoryViewHolder(
            DataBindingUtil.inflate<ViewPlaylistCellBinding>(
                LayoutInflater.from(parent.context),
                R.layout.view_playlist_cell,
                parent,
                false
            )
        )
    }

    override fun onSlotChanged(from: Int, to: Int) {
        playlist?.run {
            // A -1 index on either side skips the swap. Collections.swap exchanges the two entries
            // in place, so [A, B, C] with from 0 and to 2 becomes [C, B, A].
            if (from > -1 && to > -1) {
                Collections.swap(stories, from, to)
                notifyItemMoved(from, to)
                dragStartPosition = -1
                editListener?.clearCurrentTrack()
            }
        }
    }

    override fun onStepChanged(index: Int) {
        playlist?.stories?.run {
            val newStories = this.toMutableList()

            // The listener sees the story before it is removed. An index outside the list throws
            // here.
            editListener?.onStoryUnavailable(newStories[index])
            newStories.removeAt(index)
            playlist?.stories = newStories
            notifyItemRemoved(index)
            // Rows from index onward are rebound so their click positions and the last-row
            // container match the shorter list. For example, removing index 1 of 4 stories makes
            // the old index 3 the last row.
            notifyItemRangeChanged(index, newStories.size)
            editListener?.clearCurrentTrack()
        }
    }

    override fun onFinished() {
        (playlist as? CustomPlaylist)?.let { editListener?.savePlaylistStories(it) }
    }
}
