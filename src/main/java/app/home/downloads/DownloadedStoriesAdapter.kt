/*
 * Shows a list of stories in a RecyclerView, binding each row's texts, icon and click handler from
 * the Story at that position. Callers replace stories to change the list, and assigning it does
 * not refresh the view by itself. Clicks go to the shared callbacks through a listener built per
 * row.
 */
package app.home.downloads

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import bindingutil.ViewBinders
import com.jalromex.sleepstories.R
import com.jalromex.sleepstories.data.model.story.Story
import app.util3.TimeFormatter
import app.databinding.TrackItemBinding
import app.collections.readonly.EmptyListHolder

class DownloadedStoriesAdapter(
    callbacks: DownloadedStoriesViewModel,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The view model passed to the constructor is stored under the StoryActionListener type.
     */
    @JvmField
    val callbacks: StoryActionListener = callbacks

    /**
     * Starts as the shared empty list, so the item count is 0 until stories are assigned.
     */
    @JvmField
    var stories: List<Story> = EmptyListHolder.instance

    override fun getItemCount(): Int {
        return stories.size
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
    ) {
        // A holder of any other type is left unbound, because the safe cast yields null.
        val viewHolder = holder as? StoryViewHolder
        viewHolder?.run {
            val story = stories[position]
            with(binding) {
                val tvTitle = this.title
                val imgTypeIcon = this.icon

                // The title shows the content type name and the subtitle shows the story name.
                tvTitle.text = story.contentTypeName
                this.subtitle.text = story.name
                this.setLabel(story.tileUrl)
                this.duration.text = TimeFormatter.formatDuration(story.length)
                // The lock icon takes precedence over the favorite state. For example, a story
                // that is both locked and favorited shows the lock icon.
                when {
                    story.isLocked -> {
                        imgTypeIcon.setImageResource(R.drawable.ic_tile_lock)
                    }
                    story.isFavorited -> {
                        imgTypeIcon.setImageResource(R.drawable.ic_favorite_active)
                    }
                    else -> {
                        imgTypeIcon.setImageResource(R.drawable.ic_favorite_nonactive)
                    }
                }

                // A new listener is made on each bind so that a recycled row reports the story it
                // currently shows.
                this.setClickHandler(StoryClickListener(callbacks, story))
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): RecyclerView.ViewHolder {
        // attachToRoot is false because the RecyclerView attaches the row view itself.
        val binding = ViewBinders.inflate<TrackItemBinding>(
            LayoutInflater.from(parent.context),
            R.layout.view_downloaded,
            parent,
            false,
        )
        return StoryViewHolder(binding)
    }
}
