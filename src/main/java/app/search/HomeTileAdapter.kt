/*
 * Feeds a list of tile data to a RecyclerView, and each tile's own type value becomes its view
 * type. onCreateViewHolder maps type 2 to a playlist holder and every other type to a story-style
 * tile holder. onBindViewHolder binds the tile at each position with the shared listener.
 * updateTiles replaces the whole list, while the two id lookups find a story tile by story id, one
 * to refresh a single item and one to get its position.
 */
package app.search

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.HomeTileBinding
import app.home.BaseViewHolder
import app.home.HomeActionListener
import app.home.PlaylistTileViewHolder
import app.home.TileViewHolder
import com.jalromex.sleepstories.R
import com.jalromex.sleepstories.data.model.story.Story
import com.jalromex.sleepstories.domain.StoryTileData
import com.jalromex.sleepstories.domain.TileData
import com.jalromex.sleepstories.ui.home.SelectedContentOriginHolder

class HomeTileAdapter(context: Context,
                      listener: HomeActionListener
): RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    val listener: HomeActionListener = listener
    var tiles: List<TileData> = emptyList()

    public override fun getItemCount(): Int = tiles.size

    /**
     * Values other than 1 and 2 still get a TileViewHolder, so unknown tile types fall back to it.
     */
    public override fun getItemViewType(position: Int): Int = tiles[position].type

    public override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The holder's class, not the tile's type, decides the bind path, and both binds receive
        // the listener and a null third argument.
        if (holder is PlaylistTileViewHolder) PlaylistTileViewHolder.bind(holder, tiles[position], listener, null) else if (holder is TileViewHolder) holder.bindTile(tiles[position], listener, null) else if (holder is BaseViewHolder) {
            // This holder type is never bound by this adapter
            tiles[position]
            throw NullPointerException()
        }
    }

    override fun onCreateViewHolder(group: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = DataBindingUtil.inflate<HomeTileBinding>(LayoutInflater.from(group.context), R.layout.view_home_item_cell, group, false)
        val tile = binding.tileClickTarget
        val layoutParams = tile.layoutParams
        layoutParams.width = -1
        layoutParams.height = -2
        tile.layoutParams = layoutParams

        return when(viewType) {
            1 -> TileViewHolder(ComposeView(group.context), true, true)
            2 -> PlaylistTileViewHolder(ComposeView(group.context))
            else -> TileViewHolder(ComposeView(group.context), true, true)
        }
    }

    /** Shows tiles in place of the current ones. */
    fun updateTiles(tiles: List<TileData>) {
        this.tiles = tiles
        // Every row is rebound, since no per-item differences are computed.
        notifyDataSetChanged()
    }

    /** Redraws the tile of story, if it is among the tiles. */
    fun notifyItemById(story: Story) {
        // Only StoryTileData entries can match. With duplicate story ids just the first position
        // is refreshed, and a story not in the list does nothing.
        val index = tiles.indexOfFirst { it is StoryTileData && it.story.id == story.id }
        if (index >= 0) {
            notifyItemChanged(index)
        }
    }

    /** The position of the tile of holder's story, or -1 when it is not among the tiles. */
    fun indexOfTileById(holder: SelectedContentOriginHolder): Int =
        tiles.indexOfFirst { it is StoryTileData && it.story.id == holder.story?.id }
}
