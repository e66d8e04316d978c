package app.search

import android.content.Context
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.playlist.rename.SearchForTracksViewModel
import com.jalromex.sleepstories.data.model.story.Story

/**
 * The stories of the last track search, one tile each showing the story's name. The list is the
 * view model's, so a redraw after a search shows its results.
 */
class SearchTracksAdapter(
    val context: Context?,
    val viewModel: SearchForTracksViewModel,
) : RecyclerView.Adapter<SearchTracksAdapter.TrackHolder>() {

    val items: List<Story>
        get() = viewModel.results

    class TrackHolder(val title: TextView) : RecyclerView.ViewHolder(title)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TrackHolder {
        return TrackHolder(TextView(context ?: parent.context))
    }

    override fun onBindViewHolder(holder: TrackHolder, position: Int) {
        holder.title.text = items[position].name
    }

    override fun getItemCount(): Int = items.size
}
