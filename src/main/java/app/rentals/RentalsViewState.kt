/*
 * Holds the rentals screen's state: loading and retry flags, the tiles, and a pending playlist id
 * or story to open.
 */
package app.rentals

import com.jalromex.sleepstories.data.model.story.Story
import com.jalromex.sleepstories.domain.TileData

data class RentalsViewState(
    val isLoading: Boolean = false,
    val items: List<TileData> = emptyList(),
    val showRetry: Boolean = false,
    val openPlaylist: String? = null,
    val openStory: Story? = null,
)
