package com.jalromex.sleepstories.ui.home

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import app.databinding.TilesRecyclerBindingBase
import app.home.HomeActionListener
import app.home.HomeTileAdapter
import app.ui.decor.ItemSpacingDecoration
import com.jalromex.sleepstories.R
import com.jalromex.sleepstories.domain.LegacyTileGroup
import com.jalromex.sleepstories.domain.TileGroup

class TilesGroupView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {
    /**
     * Assigned in init, so it is set before any measure pass reads it.
     */
    private lateinit var tilesAdapter: HomeTileAdapter
    lateinit var binding: TilesRecyclerBindingBase

    override fun onMeasure(widthMeasureSpec: Int, heightSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightSpec)
        // The adapter and the measured width are read but not used
        tilesAdapter
        measuredWidth
    }

    init {
        val itemSpacing = ItemSpacingDecoration(
            context,
            R.dimen.small_margin,
            R.dimen.xsmall_margin,
            R.dimen.small_margin,
            R.dimen.group_margin
        )

        tilesAdapter = HomeTileAdapter()
        // The adapter starts with an empty list rather than null.
        tilesAdapter.tiles = arrayListOf()

        val layoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.view_tiles_group, this, true)
        // The decoration is added only once, at construction; adding it again would add its
        // spacing on top of the existing offsets.
        binding.tilesRecycler.addItemDecoration(itemSpacing)
    }

    /**
     * Shows the tiles of group (none for a group that is not a LegacyTileGroup); expanded tiles use
     * the wide layout, and highlighted tiles are drawn highlighted. The recycler gets the adapter on
     * the first bind.
     */
    fun bind(group: TileGroup?, expanded: Boolean, listener: HomeActionListener?, highlighted: Boolean) {
        val legacyGroup = group as? LegacyTileGroup
        val tiles = legacyGroup?.tiles ?: emptyList()
        tilesAdapter.tiles = tiles
        tilesAdapter.callbacks = listener
        tilesAdapter.tileGroupName = legacyGroup?.label
        tilesAdapter.useWideLayout = expanded
        tilesAdapter.highlighted = highlighted
        binding.setHasItems(tiles.isNotEmpty())
        if (binding.tilesRecycler.adapter == null) {
            binding.tilesRecycler.adapter = tilesAdapter
        }
        tilesAdapter.notifyDataSetChanged()
    }
}
