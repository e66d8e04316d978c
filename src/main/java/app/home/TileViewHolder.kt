/*
 * bindTile skips any tile that is not a StoryTileData. Otherwise it stores the tile's story and
 * sets Compose content that draws the story with the listener and group name. The clickable and
 * label flags are fixed at construction and exposed through open methods that subclasses override.
 */
package app.home

import androidx.compose.runtime.currentComposer
import androidx.compose.ui.platform.ComposeView
import androidx.recyclerview.widget.RecyclerView
import com.jalromex.sleepstories.data.model.story.Story
import com.jalromex.sleepstories.domain.StoryTileData
import com.jalromex.sleepstories.domain.TileData

/**
 * TileViewHolders which are designed to hold a single tile.
 */
open class TileViewHolder(
    open val composeView: ComposeView,
    val clickable: Boolean = false,
    val showsLabel: Boolean = false,
) : RecyclerView.ViewHolder(composeView) {

    /**
     * isPlayable reads this field, so it must be set by a story bind first.
     */
    lateinit var story: Story

    /** Whether the tile is drawn highlighted; set from the tile group before each bind. */
    var isHighlighted: Boolean = false

    open fun bindTile(
        tileData: TileData,
        listener: HomeActionListener?,
        tileGroupName: String?,
    ) {
        if (tileData !is StoryTileData) {
            return
        }
        val story = tileData.story
        this@TileViewHolder.story = story
        composeView.setContent {
            StoryItemContent(listener, this@TileViewHolder, tileGroupName).invoke(currentComposer, 0)
        }
    }

    open fun isLabelVisible(): Boolean =
        showsLabel

    /**
     * The && short-circuits, so story is read only when the tile is clickable. For a clickable
     * tile that was never bound, this throws UninitializedPropertyAccessException.
     */
    open fun isPlayable(): Boolean =
        isClickable() && !story.isBreathing() && !story.isLocked

    open fun isClickable(): Boolean =
        clickable
}
