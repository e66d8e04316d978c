/*
 * Wraps an inflated recycler layout and feeds it lists of tile groups through a TileGroupAdapter.
 * The adapter must be given through setAdapter before any update, because every update path ends
 * in the companion's updateTiles, which does nothing while no adapter is set. Each update replaces
 * the adapter's groups and flags, refreshes it, and resets the binding values for the expanded
 * state, top position and span count.
 */
package com.jalromex.sleepstories.ui.home

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import app.databinding.RecyclerBinding
import app.home.HomeActionListener
import app.home.TileGroupAdapter
import com.jalromex.sleepstories.R
import com.jalromex.sleepstories.data.model.story.StoryScreenType
import com.jalromex.sleepstories.domain.TileGroup
import ui.components.toPixels

class ContentView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr) {
    private var adapter: TileGroupAdapter? = null
    var listener: HomeActionListener? = null
    var offset: Int = 0

    var binding: RecyclerBinding

    init {
        val layoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.view_content, this, true)
        binding.recycler.setHasFixedSize(true)
    }

    fun setAdapter(tilesAdapter: TileGroupAdapter) {
        adapter = tilesAdapter
        binding.recycler.adapter = tilesAdapter
        // The listener is copied only here, so a listener assigned after setAdapter never reaches
        // the adapter; assign it first.
        adapter?.tileListener = listener
    }

    /** Shows groups, keeping the screen type unset and the default flags. */
    fun setGroups(groups: List<TileGroup?>?) = updateTiles(this, groups, null)

    /** Shows groups for the screen type type, with the default flags. */
    fun updateTiles(groups: List<TileGroup?>?, type: StoryScreenType?) = updateTiles(this, groups, type)

    companion object {
        @JvmStatic
        fun updateTiles(
            view: ContentView,
            groups: List<TileGroup?>?,
            type: StoryScreenType?,
            expanded: Boolean = true,
            highlighted: Boolean = false
        ) {
            // With no adapter yet, the whole update is skipped and the given groups are dropped.
            view.adapter?.let { properGroups ->
                val state = view.binding.recycler.layoutManager?.onSaveInstanceState()
                view.binding.recycler.layoutManager?.onRestoreInstanceState(state)
                view.binding.expanded = !expanded
                // A null list becomes an empty one, so the adapter is never handed a null list.
                properGroups.groups = groups ?: arrayListOf()
                properGroups.expanded = expanded
                properGroups.highlighted = highlighted
                properGroups.refresh()
                // The dimension comes back in pixels as a float and is truncated toward zero, so
                // 12.7 becomes 12.
                view.binding.position = view.resources.getDimension(R.dimen.default_content_view_padding_top).toInt()
                view.binding.spanCount = 0f.toPixels(view.context).toInt()
            }
        }
    }
}
