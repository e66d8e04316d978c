/*
 * Holds a single story tile whose label is always shown and which is never clickable or playable.
 * Binding skips non-story tiles, stores the story, and renders it with StoryItemComposable rather
 * than the base StoryItemContent.
 */
package app.home

import androidx.compose.ui.platform.ComposeView
import com.jalromex.sleepstories.domain.StoryTileData
import com.jalromex.sleepstories.domain.TileData

class SingleTileViewHolder(override val composeView: ComposeView) :
    TileViewHolder(composeView, clickable = false, showsLabel = true) {
    val labelVisible: Boolean = true

    override fun bindTile(
        tileData: TileData,
        listener: HomeActionListener?,
        tileGroupName: String?,
    ) {
        // Non-story tiles leave the previous content and story in place.
        if (tileData !is StoryTileData) {
            return
        }
        story = tileData.story
        composeView.setContent {
            StoryItemComposable(this, listener, tileGroupName)
        }
    }

    override fun isLabelVisible(): Boolean =
        labelVisible

    override fun isClickable(): Boolean =
        false

    override fun isPlayable(): Boolean =
        false
}
