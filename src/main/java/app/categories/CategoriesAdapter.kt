/*
 * Shows a list of stories as tiles in a RecyclerView and sends tile actions to the categories view
 * model. Callers assign the stories list, which drives both the item count and the binding. Every
 * position uses the same view type. Each holder wraps a ComposeView, and binding turns the story
 * at that position into tile data for it.
 */
package app.categories

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.core.view.updateLayoutParams
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.jalromex.sleepstories.R
import com.jalromex.sleepstories.data.model.story.Story
import com.jalromex.sleepstories.data.model.story.StoryScreenType
import com.jalromex.sleepstories.domain.toTileData
import app.home.HomeActionListener
import app.home.SingleTileViewHolder
import app.databinding.HomeTileBinding
import com.jalromex.sleepstories.ui.content.categories.CategoriesViewModel

internal class CategoriesAdapter(
    type: StoryScreenType,
    viewModel: CategoriesViewModel,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The view model is the one listener passed to every bound tile, so all tile actions reach it.
     */
    val actionListener: HomeActionListener =
        viewModel

    /**
     * RecyclerView positions index straight into this list, and item count and binding both read
     * it.
     */
    var stories: List<Story> =
        emptyList()

    override fun getItemCount(): Int =
        stories.size

    /**
     * There is only one view type (0), so every holder comes from the single path in
     * onCreateViewHolder.
     */
    override fun getItemViewType(position: Int) = 0

    /**
     * Holders that are not SingleTileViewHolder are skipped and the expression yields Unit.
     * Otherwise the story is converted with toTileData and bound with the shared listener and a
     * null third argument.
     */
    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) =
        (viewHolder as? SingleTileViewHolder)?.bindTile(
            stories[position].toTileData(),
            actionListener,
            null
        ) ?: Unit

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding =
            DataBindingUtil.inflate<HomeTileBinding>(
                LayoutInflater.from(parent.context),
                R.layout.view_home_item_cell,
                parent,
                false
            )
        binding.tileClickTarget.updateLayoutParams {
            width = ViewGroup.LayoutParams.MATCH_PARENT
            height = ViewGroup.LayoutParams.WRAP_CONTENT
        }
        val composeView = ComposeView(
            parent.context,
            null,
            0
        )
        // The holder wraps a new ComposeView built from the parent's context with no attribute set
        // and a default style of 0.
        return SingleTileViewHolder(composeView)
    }
}
