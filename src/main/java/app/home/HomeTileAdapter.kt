/*
 * Feeds the home tile rows of a RecyclerView. The owner sets tiles, callbacks, group name and the
 * layout flags, then the adapter maps each tile's type to a view type. onCreateViewHolder picks a
 * holder class by that type. onBindViewHolder then binds according to the holder's class, so the
 * type values and holder classes must stay matched.
 */
package app.home

import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.recyclerview.widget.RecyclerView
import com.jalromex.sleepstories.domain.InteractiveTileData
import com.jalromex.sleepstories.domain.TileData

class HomeTileAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var callbacks: HomeActionListener? = null
    /**
     * Replacing this list does not notify the adapter by itself.
     */
    var tiles: List<TileData> = emptyList<TileData>()
    var tileGroupName: String? = null
    var useWideLayout: Boolean = false
    /**
     * Copied to each TileViewHolder at bind time, so changing it affects only rows bound
     * afterwards.
     */
    var highlighted: Boolean = false

    override fun getItemCount(): Int = tiles.size

    /**
     * The tile's own type is used directly as the view type. This is why onCreateViewHolder
     * compares against the raw numbers 11, 2 and 1.
     */
    override fun getItemViewType(position: Int): Int {
        val type = tiles[position].type
        return type
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        val tile = tiles[position]
        if (holder is InteractiveViewHolder) {
            val interactiveTile = tile as? InteractiveTileData
            // An interactive holder given a tile that is not InteractiveTileData is left unbound
            // and keeps whatever it showed before.
            if (interactiveTile != null) {
                holder.interactive = interactiveTile.interactive
                // setContent replaces the composition of a recycled ComposeView, so rebinding does
                // not stack content.
                holder.composeView.setContent {
                        InteractiveContentLambda(
                            viewModel = holder,
                            actions = callbacks,
                            playlistId = tileGroupName
                        )()
                }
            }
        } else if (holder is BaseViewHolder) {
            throw NullPointerException()
        } else {
            if (holder is PlaylistTileViewHolder) {
                PlaylistTileViewHolder.bind(holder, tile, callbacks, tileGroupName)
            } else if (holder is TileViewHolder) {
                // Set before bindTile so the bind sees the current highlight state.
                holder.isHighlighted = highlighted
                holder.bindTile(
                    tileData = tile,
                    listener = callbacks,
                    tileGroupName = tileGroupName
                )
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val context = parent.context
        // Each holder gets a fresh ComposeView from the parent's context. The holder class decides
        // what is drawn into it.
        val composeView = ComposeView(context)
        // View types: 11 interactive, 2 playlist, 1 wide-capable tile, anything else a plain tile
        return if (viewType == 11) {
            InteractiveViewHolder(composeView)
        } else when (viewType) {
            2 -> {
                PlaylistTileViewHolder(composeView)
            }

            1 -> {
                // Only type 1 tiles take useWideLayout, read at creation time. A holder created
                // before the flag changes keeps the old value.
                TileViewHolder(
                    composeView = composeView,
                    showsLabel = useWideLayout
                )
            }

            else -> {
                TileViewHolder(
                    composeView = composeView
                )
            }
        }
    }
}
