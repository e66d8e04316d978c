/*
 * Shows stories as tiles in a RecyclerView, giving series episodes view type 3 and other stories
 * type 1. onCreateViewHolder inflates one tile layout for both types, stretched to the parent's
 * width, and wraps it in a StoryViewHolder. That holder keeps the view type and the selected-id
 * list as it stands at that moment. onBindViewHolder then fills in the holder's story and listener
 * and sets texts, label colours, lock state and the selection icon. For type 3 only, it also sets
 * the episode and release details.
 */
package app.search

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.HomeTileBinding
import app.playlist.PlaylistStoryHandler
import app.util3.TimeFormatter
import com.jalromex.sleepstories.R
import com.jalromex.sleepstories.data.model.story.Story
import com.jalromex.sleepstories.domain.Label
import java.time.format.DateTimeFormatter

class StoryTileAdapter(val context: Context?, callbacks: PlaylistStoryHandler) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val listener: StoryListener = callbacks
    var stories: List<Story> = emptyList()
    /**
     * Read only when a holder is created, so holders already made keep the list they were given.
     */
    var selectedIds: List<String> = emptyList()

    override fun getItemCount() = stories.size

    override fun getItemViewType(position: Int): Int {
        return if (stories[position].isInSeries) 3 else 1
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is StoryViewHolder) {
            holder.story = stories[position]
            holder.callbacks = listener
            val listItemBinding = holder.binding
            // The holder fields are set first because the cell listener and the later steps read
            // them from the holder.
            listItemBinding.listener = StoryCellListener(holder.callbacks, holder.story)
            val afterPlaybackLayout = listItemBinding.overlayTile
            val listItemLayout = listItemBinding.infoTile
            listItemBinding.tileClickTarget.clipToOutline = true
            listItemLayout.bind(holder)
            val title = listItemLayout.title
            val homeTileBadge = listItemLayout.badge
            val playIn = listItemLayout.playIcon
            val label = listItemLayout.subtitle
            listItemBinding.backgroundTile.bindText(holder.story.tileUrl)
            val afterPlayInfo = afterPlaybackLayout.titleView
            val contentType = afterPlaybackLayout.contentTypeView
            afterPlayInfo.text = holder.story.name
            contentType.text = holder.story.contentTypeName
            afterPlaybackLayout.timeView.text = TimeFormatter.formatDuration(holder.story.length)
            val context = this.context
            // Without a context, the label is left as an earlier bind set it.
            if (context != null) {
                if (holder.story.label != null) {
                    label.visibility = View.VISIBLE
                    label.text = holder.story.label?.text
                    // New gets the new-tag tint with white text, and any other label gets the
                    // free-tag tint and the label text colour.
                    if (holder.story.label == Label.New) {
                        label.backgroundTintList =
                            ColorStateList.valueOf(context.getColor(R.color.ds_tag_new))
                        label.setTextColor(Color.WHITE)
                    } else {
                        label.backgroundTintList =
                            ColorStateList.valueOf(context.getColor(R.color.ds_tag_free))
                        label.setTextColor(context.getColor(R.color.home_tile_cell_label))
                    }
                } else {
                    label.visibility = View.GONE
                }
            }
            // Locked stories show the badge instead of the play icon, and unlocked ones the
            // reverse.
            if (holder.story.isLocked) {
                homeTileBadge.visibility = View.VISIBLE
                playIn.visibility = View.GONE
            } else {
                homeTileBadge.visibility = View.GONE
                playIn.visibility = View.VISIBLE
            }
            listItemLayout.statusView.visibility = View.GONE
            listItemLayout.moreIcon.visibility = View.GONE
            // The play icon's drawable shows whether the story id is in the holder's selected
            // list, and a null context clears it.
            playIn.setImageDrawable(
                context?.getDrawable(
                    if (holder.selectedTracks.contains(holder.story.id)) R.drawable.ic_add_to_playlist_new_active else R.drawable.ic_add_to_playlist_new
                )
            )
            // Holders are created per view type, so a type 1 holder never receives this block's
            // settings.
            if (holder.viewType == 3) {
                contentType.visibility = View.VISIBLE
                title.visibility = View.VISIBLE
                title.text = context?.getString(R.string.episode_track, holder.story.seriesEpisode)

                listItemBinding.unavailableContainer.visibility =
                    if (holder.story.isReleased) View.GONE else View.VISIBLE
                // The date is formatted in the default locale, so a release on 5 March shows as
                // "Mar 5" in English.
                listItemBinding.unavailableView.bindText(
                    DateTimeFormatter.ofPattern("MMM d").format(holder.story.releaseDate))
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = DataBindingUtil.inflate<HomeTileBinding>(
            LayoutInflater.from(parent.context),
            R.layout.view_home_item_cell,
            parent,
            false,
        )
        val storyLayout = binding.tileClickTarget
        val layoutParams = storyLayout.layoutParams
        // The root tile fills the list's width and takes its content's height.
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        storyLayout.layoutParams = layoutParams

        return StoryViewHolder(binding, selectedIds, viewType)
    }
}
