/*
 * Shows one RecyclerView row per tile group. Each row is inflated from the tile group wrapper
 * layout through data binding. It is bound with its group and the adapter-wide expanded flag,
 * highlighted flag and listener, so these settings apply to every row alike. Setting groups or the
 * flags does not redraw anything by itself; refresh must be called afterward.
 */
package app.home

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.jalromex.sleepstories.R
import com.jalromex.sleepstories.domain.LegacyTileGroup
import com.jalromex.sleepstories.domain.TileGroup
import app.databinding.TilesGroupBindingBase

class TileGroupAdapter :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var groups: List<TileGroup?> = ArrayList()
    var tileListener: HomeActionListener? = null
    var expanded: Boolean = false
    var highlighted = false
    override fun getItemCount(): Int {
        return groups.size
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        // Entries may be null, and a null entry is passed on to bind unchanged.
        val tileGroup = groups[position]
        if (viewHolder is ViewHolderWithBinding) {
            viewHolder.bind(tileGroup, expanded, tileListener, highlighted)
        }
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): RecyclerView.ViewHolder {
        // attachToParent is false because RecyclerView attaches row views itself.
        val viewDataBinding = DataBindingUtil.inflate<TilesGroupBindingBase>(
            LayoutInflater.from(viewGroup.context),
            R.layout.view_tile_group_wrapper,
            viewGroup,
            false
        )
        return ViewHolderWithBinding(viewDataBinding)
    }

    /** Rebinds every row after groups or the flags changed. */
    fun refresh() = notifyDataSetChanged()
}
