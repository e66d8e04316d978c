package com.jalromex.sleepstories.ui.library.recommended

import android.content.Context
import android.widget.LinearLayout
import android.widget.ScrollView
import com.jalromex.sleepstories.domain.LegacyTileGroup
import com.jalromex.sleepstories.ui.home.TilesGroupView

/**
 * The recommended playlists page's groups, one tile row a group, one under the other; a tapped
 * tile goes to the page's view model.
 */
class LegacyTileGroupsView(
    context: Context,
    private val fragment: RecommendedPlaylistsFragment,
    tileGroups: List<LegacyTileGroup>,
) : ScrollView(context) {
    private val groups = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }

    init {
        addView(groups)
        setTileGroups(tileGroups)
    }

    fun setTileGroups(tileGroups: List<LegacyTileGroup>) {
        groups.removeAllViews()
        tileGroups.forEach { group ->
            groups.addView(TilesGroupView(context, null).apply { bind(group, false, fragment.viewModel, false) })
        }
    }
}
