/*
 * Builds a lazy list body in a fixed order: the header item first, then a loading item when items
 * is empty, then one row per item drawn by StoryTileRenderer.
 */
package app.playlist

import androidx.compose.foundation.lazy.LazyListScope

internal class PlaylistListContent<T>(
    private val items: List<T>,
    private val title: String,
    private val subtitle: String,
    private val footer: String,
    private val onFirstClick: () -> Unit,
    private val onSecondClick: () -> Unit,
    private val itemContent: (T, Int) -> Unit,
) : (LazyListScope) -> Unit {

    override operator fun invoke(lazyListScope: LazyListScope) {
        val header = PlaylistHeaderItem(title, subtitle, footer, onFirstClick, onSecondClick)
        lazyListScope.item { header(this) }
        // An empty list still reaches the items call below with a count of 0, so the list shows
        // only the header and the loader.
        if (items.isEmpty()) {
            lazyListScope.item { LoadingItem()(this) }
        }
        val renderer = StoryTileRenderer(items, items, itemContent)
        lazyListScope.items(items.count(), null, StoryItemAccessor(items)) { index -> renderer(this, index) }
    }
}
