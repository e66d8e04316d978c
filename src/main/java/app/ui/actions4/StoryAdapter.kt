/*
 * Shows a list of Story items in a RecyclerView. Each row is a TileViewHolder that hosts a new
 * ComposeView and binds the story's tile data with the listener.
 */
package app.ui.actions4

import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.recyclerview.widget.RecyclerView
import app.home.TileViewHolder
import app.home.HomeActionListener
import com.jalromex.sleepstories.data.model.story.Story
import com.jalromex.sleepstories.domain.toTileData

class StoryAdapter(callbacks: SubscribeUiState) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val callbacks: HomeActionListener = callbacks

    /**
     * Assigning this list does not notify the adapter, so callers must request a redraw after
     * changing it.
     */
    var stories: List<Story> = emptyList()

    override fun onCreateViewHolder(group: ViewGroup, i: Int): RecyclerView.ViewHolder = TileViewHolder(
        ComposeView(group.context),
        true,
        true
    )

    /**
     * The as? cast skips holders of any other type, and i must be a valid index into stories or
     * the lookup throws.
     */
    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, i: Int) {
        (viewHolder as? TileViewHolder)?.bindTile(stories[i].toTileData(), callbacks, "")
    }

    override fun getItemCount() = stories.size
}
